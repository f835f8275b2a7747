/*
 * Stores a type, a keyword and a page, and on execute passes them with the current user id to
 * DiscoverManager.searchGame, returning its result.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 搜索游戏
 */
public class SearchGameAction implements Action {

	private String type;
	private String keyword;
	private int page;

	public SearchGameAction() {
	}

	public SearchGameAction(String type, String keyword, int page) {
		this.type = type;
		this.keyword = keyword;
		this.page = page;
	}

	@Override
	public Serializable execute() throws Exception {
		// The user id comes from DragonApp.INSTANCE when execute runs, not when the action is
		// built.
		return DiscoverManager.searchGame(type, keyword, page, DragonApp.INSTANCE.getUserId_2());
	}
}
