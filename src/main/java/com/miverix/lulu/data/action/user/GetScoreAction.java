/*
 * Executes UserManager.getUserScore with the member id, page p and the isMore flag, and returns
 * the Serializable it yields.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetScoreAction implements Action {

    private long member_id;
    private int p;

    private boolean isMore;

    public GetScoreAction(long member_id, int p, boolean isMore) {
        this.member_id = member_id;
        this.p = p;
        this.isMore = isMore;
    }

    /**
     * Defaults are member_id 0, p 0 and isMore false.
     */
    public GetScoreAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getUserScore(member_id, p, isMore);
    }
}
