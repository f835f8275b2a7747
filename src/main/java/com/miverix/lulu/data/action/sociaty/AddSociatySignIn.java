/*
 * Records which member signs in to which guild. When executed it calls
 * SociatyManager.addSociatySignIn with those two IDs and returns the result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 公会签到Action类
 * 
 */
public class AddSociatySignIn implements Action {

    private long sociaty_id;
    private long member_id;

    /**
     * With this constructor both IDs are 0 when execute runs.
     */
    public AddSociatySignIn() {
        super();
    }

    /**
     * Both arguments are long, so swapping guild and member ID compiles without warning.
     */
    public AddSociatySignIn(long sociaty_id, long member_id) {
        this.sociaty_id = sociaty_id;
        this.member_id = member_id;
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.addSociatySignIn(sociaty_id, member_id);
    }

}
