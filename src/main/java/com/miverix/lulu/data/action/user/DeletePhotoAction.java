/*
 * Executes UserManager.DeletePhoto with the stored member id and photo value and returns its
 * Serializable result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class DeletePhotoAction implements Action {

    private long member_id;
    /**
     * A single long, passed through as the second argument.
     */
    private long photo_ids;

    public DeletePhotoAction(long member_id, long photo_ids) {
        this.member_id = member_id;
        this.photo_ids = photo_ids;
    }

    public DeletePhotoAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.DeletePhoto(member_id, photo_ids);

    }
}
