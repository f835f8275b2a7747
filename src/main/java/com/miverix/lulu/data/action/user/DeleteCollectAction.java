/*
 * Sends a member id and a collect id to UserManager.DelUserCollect when executed and returns what
 * comes back.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class DeleteCollectAction implements Action {

    /**
     * Both are longs declared together, so argument order matters; execute passes member_id first.
     */
    private long member_id, collect_id;

    public DeleteCollectAction(long member_id, long collect_id) {
        this.member_id = member_id;
        this.collect_id = collect_id;
    }

    public DeleteCollectAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.DelUserCollect(member_id, collect_id);
    }
}
