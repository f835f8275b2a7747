/*
 * Holds a post ID, a guild ID and a member ID, all as strings. Execute forwards them in that order
 * to SociatyCircleManager.delete and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

/**
 * 删除公会动态ACTION类
 * 
 */
public class CircleDeleteAction implements Action {

    /**
     * All three IDs are strings here, unlike the long IDs in most sibling actions, so callers must
     * convert numeric IDs first.
     */
    private String circle_id;
    private String sociaty_id;
    private String member_id;

    
    /**
     * The three parameters share a type, so a swapped argument compiles and reaches the manager
     * unnoticed.
     */
    public CircleDeleteAction(String circle_id, String sociaty_id, String member_id) {
        this.circle_id = circle_id;
        this.sociaty_id = sociaty_id;
        this.member_id = member_id;
    }

    public CircleDeleteAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyCircleManager.delete(circle_id, sociaty_id, member_id);
    }

}
