/*
 * Same shape as the other paged actions: execute forwards member_id, page p and isMore to
 * UserManager.GetinviteUser and returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetInviteListAction implements Action {

    private long member_id;
    private int p;

    private boolean isMore;

    public GetInviteListAction(long member_id, int p, boolean isMore) {
        this.member_id = member_id;
        this.p = p;
        this.isMore = isMore;
    }

    /**
     * Gives member_id 0, p 0 and isMore false.
     */
    public GetInviteListAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.GetinviteUser(member_id, p, isMore);
    }
}
