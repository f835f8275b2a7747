/*
 * Carries two member ids into an Action; execute passes memberId first and friendId second to
 * UserManager.applyAddFriend and returns what it gives back.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class ApplyFriendAction implements Action {
    private long memberId;
    private long friendId;

    public ApplyFriendAction() {
    }

    public ApplyFriendAction(long memberId, long friendId) {
        this.memberId = memberId;
        this.friendId = friendId;
    }

    /**
     * Any exception from the manager call propagates to the caller.
     */
    @Override
    public Serializable execute() throws Exception {
        return UserManager.applyAddFriend(memberId, friendId);
    }
}
