/*
 * Forwards a member id plus two string identifiers to UserManager.CancelThirdState when executed,
 * returning that call's Serializable result unchanged.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class CancelThirdAction implements Action {

    private long member_id;
    private String third_id, third_type;

    public CancelThirdAction(long member_id, String third_id, String third_type) {
        this.member_id = member_id;
        this.third_id = third_id;
        this.third_type = third_type;
    }

    /**
     * Both strings stay null here, and execute passes them on as null.
     */
    public CancelThirdAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.CancelThirdState(member_id, third_id, third_type);
    }
}
