/*
 * Executes UserManager.GetinviteCode for the stored member id and returns the result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class InviteCodeAction implements Action {

    private long member_id;

    public InviteCodeAction(long member_id) {
        this.member_id = member_id;
    }

    /**
     * member_id stays 0 when built this way.
     */
    public InviteCodeAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.GetinviteCode(member_id);
    }

}
