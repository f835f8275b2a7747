/*
 * Passes an int switch_type to UserManager.getSwitchList when executed and returns that result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetSwitchListAction implements Action {

    private int switch_type;

    public GetSwitchListAction(int switch_type) {
        this.switch_type = switch_type;
    }

    /**
     * switch_type defaults to 0.
     */
    public GetSwitchListAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getSwitchList(switch_type);
    }
}
