/*
 * Keeps the member, guild and game IDs as strings. On execute it forwards them to
 * SocietySocifonManager.deleteEntryGame and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class DeleteEntryGameAction implements Action {

	private String sociaty_id;
	private String member_id;
	/**
	 * The game ID is a string, and so are the member and guild IDs here, whereas
	 * AddEntryGameAction takes long member and guild IDs, so callers must convert differently for
	 * the two.
	 */
	private String game_id;
	public DeleteEntryGameAction(String member_id, String sociaty_id,
			String game_id) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.game_id = game_id;
	}
	
    public DeleteEntryGameAction() {
	}
    
	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.deleteEntryGame(member_id, sociaty_id, game_id);
	}

}
