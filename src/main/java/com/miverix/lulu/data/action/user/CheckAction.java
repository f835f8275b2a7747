/*
 * Executes UserManager.SetFriendCheck with the stored member id and int type, returning its
 * result; the Action adds no logic of its own.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class CheckAction implements Action {
    private long member_id;
    private int type;

    public CheckAction(long member_id, int type) {
        this.member_id = member_id;
        this.type = type;
    }

    /**
     * Leaves both values 0.
     */
    public CheckAction() {

    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.SetFriendCheck(member_id, type);
    }
}
