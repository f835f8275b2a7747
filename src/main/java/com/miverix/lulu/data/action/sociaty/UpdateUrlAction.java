/*
 * Holds member and society ids plus sociaty_game_id and game_adown strings, and on execute returns
 * SocietySocifonManager.updateGameUrl called with all four in constructor order.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class UpdateUrlAction implements Action {
	private long member_id;
	private long sociaty_id;
	private String sociaty_game_id;
	private String game_adown;

	public UpdateUrlAction(long member_id, long sociaty_id, String sociaty_game_id, String game_adown) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.sociaty_game_id = sociaty_game_id;
		this.game_adown = game_adown;
	}

	/**
	 * With no arguments the ids are 0 and both strings null when execute runs.
	 */
	public UpdateUrlAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.updateGameUrl(member_id, sociaty_id, sociaty_game_id, game_adown);
	}

}
