/*
 * Wraps one post ID. When executed it returns whatever SociatyCircleManager.getCircleDetail
 * produces for that ID.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

/**
 * 获取公会动态详情Action类
 * 
 */
public class CircleDetailAction implements Action {

    private String circle_id;
    
    public CircleDetailAction(String circle_id) {
        this.circle_id = circle_id;
    }

    /**
     * The no-argument form leaves circle_id null, and execute passes that straight on.
     */
    public CircleDetailAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyCircleManager.getCircleDetail(circle_id);
    }

}
