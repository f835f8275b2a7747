/*
 * Forwards member_id and mission_code to UserManager.doneMission when executed and returns its
 * result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class DoneAction implements Action {

    private long member_id;

    private long sociaty_id;

    /**
     * Passed as the second argument to doneMission, and null when the no-argument constructor is
     * used.
     */
    private String mission_code;

    public DoneAction(long member_id, long sociaty_id, String mission_code) {
        this.member_id = member_id;
        this.sociaty_id = sociaty_id;
        this.mission_code = mission_code;
    }

    public DoneAction() {
    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.doneMission(member_id, mission_code);
    }
}
