/*
 * Runs UserManager.SetRejectFriendCheck with the stored member id and type, and returns its
 * result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class RejectAction implements Action {
    private long member_id;
    private int type;

    public RejectAction(long member_id, int type) {
        this.member_id = member_id;
        this.type = type;
    }

    /**
     * Fields default to 0.
     */
    public RejectAction() {
    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.SetRejectFriendCheck(member_id, type);
    }
}
