/*
 * Forwards member_real_name and key to UserManager.changeVouchers on execute and returns its
 * result; unlike most sibling actions it carries no numeric member id.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class ChangeVouchersAction implements Action {

    private String member_real_name, key;

    public ChangeVouchersAction(String member_real_name, String key) {
        this.member_real_name = member_real_name;
        this.key = key;
    }

    /**
     * Both fields remain null.
     */
    public ChangeVouchersAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.changeVouchers(member_real_name, key);
    }
}
