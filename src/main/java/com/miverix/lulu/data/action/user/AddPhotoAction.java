/*
 * Holds the arguments for UserManager.AddPhoto and forwards them unchanged, in constructor order,
 * when the framework calls execute; that call's result is returned as is.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class AddPhotoAction implements Action {

    private long member_id;
    private String photo_objs;
    private int is_push_sociaty;

    public AddPhotoAction(long member_id, String photo_objs, int is_push_sociaty) {
        this.member_id = member_id;
        this.photo_objs = photo_objs;
        this.is_push_sociaty = is_push_sociaty;
    }

    /**
     * Leaves member_id 0, photo_objs null and is_push_sociaty 0, which execute forwards without
     * checks.
     */
    public AddPhotoAction() {

    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.AddPhoto(member_id, photo_objs, is_push_sociaty);
    }
}
