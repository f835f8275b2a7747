/*
 * Holds a member ID and a guild ID. Execute forwards them to
 * DestroySociatyManager.destroySociatyManager and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.DestroySociatyManager;

import java.io.Serializable;

/**
 * 销毁公会Action类
 * 
 */
public class DestroySociatyAction implements Action {

    private long member_id;
    private long sociaty_id;

    public DestroySociatyAction() {
        super();
    }

    /**
     * Member ID comes first here, while AddSociatySignIn takes the guild ID first, so the two are
     * easy to mix up.
     */
    public DestroySociatyAction(long member_id, long sociaty_id) {
        this.member_id = member_id;
        this.sociaty_id = sociaty_id;
    }


   

    @Override
    public Serializable execute() throws Exception {
        return DestroySociatyManager.destroySociatyManager(member_id, sociaty_id);
    }

}
