/*
 * Passes member_id and an int type to UserManager.setBrowsePhotoCheck on execute and returns its
 * result; it has the same shape as NewsCheckAction.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class PhotoCheckAction implements Action {
    private long member_id;
    private int type;

    public PhotoCheckAction(long member_id, int type) {
        this.member_id = member_id;
        this.type = type;
    }

    /**
     * Both fields stay 0.
     */
    public PhotoCheckAction() {
    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.setBrowsePhotoCheck(member_id, type);
    }
}
