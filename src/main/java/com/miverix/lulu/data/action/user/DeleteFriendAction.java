/*
 * Has the same shape as ApplyFriendAction: execute passes memberId then friendId to
 * UserManager.deleteFriend and returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class DeleteFriendAction implements Action {
    private long memberId;
    private long friendId;

    /**
     * Fields stay 0, and nothing stops execute from running with them.
     */
    public DeleteFriendAction() {
    }

    public DeleteFriendAction(long memberId, long friendId) {
        this.memberId = memberId;
        this.friendId = friendId;
    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.deleteFriend(memberId, friendId);
    }
}
