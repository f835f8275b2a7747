/*
 * Stores a type, a game id and a page, and on execute returns DiscoverManager.searchTypeGame's
 * result.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 同类游戏
 */
public class SameTypeGameAction implements Action {

	private int type;
	private long game_id;
	private int page;

	public SameTypeGameAction() {
	}

	public SameTypeGameAction(int type, long game_id, int page) {
		this.type = type;
		this.game_id = game_id;
		this.page = page;
	}

	@Override
	public Serializable execute() throws Exception {
		// The manager takes page before game id, unlike the constructor, so these two arguments
		// must not be swapped here.
		return DiscoverManager.searchTypeGame(type, page, game_id);
	}
}
