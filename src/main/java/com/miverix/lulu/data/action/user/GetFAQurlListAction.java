/*
 * Parameterless Action: execute returns whatever UserManager.getFAQurlList produces and needs no
 * constructor or state.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetFAQurlListAction implements Action {

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getFAQurlList();
    }

}
