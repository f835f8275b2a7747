/*
 * Fetches data through UserManager.getMemberBasicInfo for the stored member id and returns the
 * result from execute.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetMemberBasicInfoAction implements Action {

    private long member_id;

    /**
     * member_id stays 0 if this constructor is used.
     */
    public GetMemberBasicInfoAction() {
    }

    public GetMemberBasicInfoAction(long member_id) {
        this.member_id = member_id;
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getMemberBasicInfo(member_id);
    }

}
