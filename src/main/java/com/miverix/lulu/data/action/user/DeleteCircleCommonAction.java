/*
 * Although it sits in the user package, execute calls SociatyCircleManager.DelCircleComment with
 * the member id and the circle and comment ids, and returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

public class DeleteCircleCommonAction implements Action {

    private long member_id;
    /**
     * Both ids are strings, not longs, and are forwarded without parsing.
     */
    private String circle_id, comment_id;

    public DeleteCircleCommonAction(long member_id, String circle_id, String comment_id) {
        this.member_id = member_id;
        this.circle_id = circle_id;
        this.comment_id = comment_id;
    }

    public DeleteCircleCommonAction() {

    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyCircleManager.DelCircleComment(member_id, circle_id,
                comment_id);
    }
}
