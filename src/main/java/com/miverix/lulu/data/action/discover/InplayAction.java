/*
 * Stores a game id and a page, and on execute returns DiscoverManager.getInPlayList for them, in
 * that order.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 正在玩该游戏的玩家
 */
public class InplayAction implements Action {

	private long game_id;
	private int page;

	/**
	 * Leaves the game id and the page at 0.
	 */
	public InplayAction() {
	}

	public InplayAction(long game_id, int page) {
		this.game_id = game_id;
		this.page = page;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getInPlayList(game_id, page);
	}
}
