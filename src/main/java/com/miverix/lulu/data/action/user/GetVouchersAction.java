/*
 * Forwards member_real_name and a long datetime to UserManager.getUserVouchers when executed and
 * returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetVouchersAction implements Action {

    private String member_real_name;
    /**
     * Passed through as given; this class neither creates nor adjusts the value.
     */
    private long datetime;

    public GetVouchersAction(String member_real_name, long datetime) {
        this.member_real_name = member_real_name;
        this.datetime = datetime;
    }

    public GetVouchersAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getUserVouchers(member_real_name, datetime);
    }

}
