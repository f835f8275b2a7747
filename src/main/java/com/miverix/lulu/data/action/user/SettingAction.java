/*
 * Executes UserManager.getSettingStatus for the stored member id and returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class SettingAction implements Action {

    private long member_id;

    public SettingAction(long member_id) {
        this.member_id = member_id;
    }

    /**
     * member_id remains 0.
     */
    public SettingAction() {
    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.getSettingStatus(member_id);
    }
}
