/*
 * Calls UserManager.openVoiceBall with the stored member id on execute and returns the result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class OpenVoiceBallAction implements Action {
    private long member_id;

    public OpenVoiceBallAction(long member_id) {
        this.member_id = member_id;
    }

    /**
     * member_id defaults to 0.
     */
    public OpenVoiceBallAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.openVoiceBall(member_id);
    }
}
