/*
 * Holds a member ID, a guild ID and a game ID string. Execute forwards them to
 * SocietySocifonManager.addEntryGame, returns its result and lets any exception from it propagate.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class AddEntryGameAction implements Action {

    private long sociaty_id;
    private long member_id;
    /**
     * The game IDs travel as one string that is passed through unchanged, with no splitting or
     * validation here.
     */
    private String game_ids;

    /**
     * Member ID comes first, matching the order of the manager call.
     */
    public AddEntryGameAction(long member_id, long sociaty_id, String game_ids) {
        this.member_id = member_id;
        this.sociaty_id = sociaty_id;
        this.game_ids = game_ids;
    }

    public AddEntryGameAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SocietySocifonManager.addEntryGame(member_id, sociaty_id, game_ids);
    }

}
