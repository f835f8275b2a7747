/*
 * Stores a game id and a page, and on execute returns DiscoverManager.getInGameSociatyList for
 * them, in that order.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 入驻该游戏的部落
 */
public class InEntryAction implements Action {

	private long game_id;
	private int page;

	/**
	 * Leaves the game id and the page at 0.
	 */
	public InEntryAction() {
	}

	public InEntryAction(long game_id, int page) {
		this.game_id = game_id;
		this.page = page;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getInGameSociatyList(game_id, page);
	}
}
