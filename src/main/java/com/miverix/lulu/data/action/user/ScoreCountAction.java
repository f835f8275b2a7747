/*
 * Returns the result of UserManager.getUserScoreCount for the stored member id when executed.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class ScoreCountAction implements Action {

    private long member_id;

    public ScoreCountAction(long member_id) {
        this.member_id = member_id;
    }

    /**
     * member_id remains 0.
     */
    public ScoreCountAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getUserScoreCount(member_id);
    }
}
