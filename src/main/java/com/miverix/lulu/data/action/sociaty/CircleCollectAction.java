/*
 * Keeps a member ID and a post ID. On execute it calls SociatyCircleManager.collectCircle with
 * them and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

/**
 * 收藏公会动态ACTION类
 * 
 */
public class CircleCollectAction implements Action {

    private long member_id;
    /**
     * The post ID is a string while the member ID is a long, and both are forwarded as they are.
     */
    private String circle_id;
    
    
    public CircleCollectAction(long member_id, String circle_id) {
        this.member_id = member_id;
        this.circle_id = circle_id;
    }

    /**
     * Leaves member_id at 0 and circle_id null.
     */
    public CircleCollectAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyCircleManager.collectCircle(member_id, circle_id);
    }

    
}
