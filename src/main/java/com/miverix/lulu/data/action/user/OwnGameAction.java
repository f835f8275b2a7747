/*
 * Forwards a JSON string and a member id to UserManager.AddOwnGame when executed; the string comes
 * first, unlike most sibling actions, which lead with the member id.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class OwnGameAction implements Action {
    private String json_contents;
    private long member_id;

    public OwnGameAction(String json_contents, long member_id) {
        this.json_contents = json_contents;
        this.member_id = member_id;
    }

    /**
     * json_contents stays null and member_id 0.
     */
    public OwnGameAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.AddOwnGame(json_contents, member_id);
    }
}
