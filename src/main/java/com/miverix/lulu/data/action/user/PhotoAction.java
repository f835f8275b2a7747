/*
 * Executes UserManager.getUserPhoto with the member id, page p and top, and returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class PhotoAction implements Action {

    private long member_id;
    /**
     * Both ints share a declaration and are forwarded as given, p before top.
     */
    private int p, top;

    public PhotoAction(long member_id, int p, int top) {
        this.member_id = member_id;
        this.p = p;
        this.top = top;
    }

    public PhotoAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getUserPhoto(member_id, p, top);
    }
}
