/*
 * Stateless Action whose execute returns the result of UserManager.MemberRankList, called with no
 * arguments.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class MemberRankListAction implements Action {

    @Override
    public Serializable execute() throws Exception {
        return UserManager.MemberRankList();
    }

}
