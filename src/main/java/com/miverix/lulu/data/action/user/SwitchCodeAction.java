/*
 * Passes a string switch_code to UserManager.getSwitch when executed and returns its result;
 * GetSwitchListAction, by contrast, takes an int type.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class SwitchCodeAction implements Action {
    private String switch_code;

    public SwitchCodeAction(String switch_code) {
        this.switch_code = switch_code;
    }

    /**
     * switch_code stays null.
     */
    public SwitchCodeAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getSwitch(switch_code);
    }
}
