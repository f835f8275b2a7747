/*
 * Asks UserManager.getUserDiamondCount about the stored member id when executed and returns that
 * result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class DiamondCountAction implements Action {

    private long member_id;

    public DiamondCountAction(long member_id) {
        this.member_id = member_id;
    }

    /**
     * member_id stays 0 here.
     */
    public DiamondCountAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getUserDiamondCount(member_id);
    }
}
