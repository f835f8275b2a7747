/*
 * Calls SociatyGiftManager.getGiftInfoById with a String game id and a long sociaty id, and
 * returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyGiftManager;

import java.io.Serializable;

public class PropGiftDetailistlAction implements Action {

	private String game_id;
	private long sociaty_id;

	public PropGiftDetailistlAction(String game_id, long sociaty_id) {
		this.game_id = game_id;
		this.sociaty_id = sociaty_id;
	}

	/**
	 * After this constructor, game_id is null and sociaty_id is 0.
	 */
	public PropGiftDetailistlAction() {
	
	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyGiftManager.getGiftInfoById(game_id, sociaty_id);
	}

}
