/*
 * Wraps UserManager.getUserGift for one member id and returns its result from execute.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetGiftAction implements Action {

    private long member_id;

    public GetGiftAction(long member_id) {
        this.member_id = member_id;
    }

    /**
     * Leaves member_id at 0, which execute forwards.
     */
    public GetGiftAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getUserGift(member_id);
    }

}
