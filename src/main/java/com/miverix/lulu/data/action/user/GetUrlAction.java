/*
 * Has no state; execute returns the result of UserManager.GetAppStartPhoto directly.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetUrlAction implements Action {

    @Override
    public Serializable execute() throws Exception {
        return UserManager.GetAppStartPhoto();
    }

}
