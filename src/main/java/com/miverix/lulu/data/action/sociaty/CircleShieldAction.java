/*
 * Takes a shield flag, a guild ID and a string of member IDs. On execute it adds the current
 * user's ID from DragonApp.INSTANCE and forwards all four to SociatyCircleManager.shield,
 * returning its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

/**
 * 屏蔽／取消屏蔽某人公会动态
 * 
 */
public class CircleShieldAction implements Action {

    private String is_shield;
    private String sociaty_id;
    /**
     * The target IDs arrive as one string and are forwarded without parsing.
     */
    private String member_ids;

    
    public CircleShieldAction(String is_shield, String sociaty_id, String member_ids) {
        this.is_shield = is_shield;
        this.sociaty_id = sociaty_id;
        this.member_ids = member_ids;
    }

    public CircleShieldAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        // The acting user's ID is not stored but read at execute time, so it reflects whoever is
        // current when the action runs, not when it was built. DragonApp.INSTANCE must be non-null
        // at that moment.
        return SociatyCircleManager.shield(is_shield, sociaty_id, DragonApp.INSTANCE.getUserId_2(), member_ids);
    }

    
}
