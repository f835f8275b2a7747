/*
 * Bundles five values for UserManager.ChangeMobile and hands them over in constructor order when
 * execute runs; the Action itself performs no validation.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class ChangeMobileAction implements Action {

    private long member_id;
    /**
     * The four strings share one declaration, and all stay null with the no-argument constructor.
     */
    private String member_password, new_phone, key_code, code;

    public ChangeMobileAction(long member_id, String member_password, String new_phone, String key_code, String code) {
        this.member_id = member_id;
        this.member_password = member_password;
        this.new_phone = new_phone;
        this.key_code = key_code;
        this.code = code;
    }

    public ChangeMobileAction() {
    }

    /**
     * Exceptions thrown by ChangeMobile are not caught here, so the framework sees them.
     */
    @Override
    public Serializable execute() throws Exception {

        return UserManager.ChangeMobile(member_id, member_password, new_phone,
                key_code, code);
    }

}
