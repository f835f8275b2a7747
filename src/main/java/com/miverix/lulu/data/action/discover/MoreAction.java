/*
 * Stores a game name and a page, and on execute returns DiscoverManager.GameConsultion(game_name,
 * page).
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 游戏相关资讯
 */
public class MoreAction implements Action {

	private String game_name;
	private int page;

	public MoreAction() {
	}

	public MoreAction(String game_name, int page) {
		this.game_name = game_name;
		this.page = page;
	}

	@Override
	public Serializable execute() throws Exception {
		// The String and int arguments select this overload, not the one taking a gift id that
		// GetScouringAction uses.
		return DiscoverManager.GameConsultion(game_name, page);
	}
}
