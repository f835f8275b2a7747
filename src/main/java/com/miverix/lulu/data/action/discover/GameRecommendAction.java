/*
 * Stores a size, and on execute returns DiscoverManager.GameRecommend(size) unchanged.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 新游推荐
 */
public class GameRecommendAction implements Action {

	private int size;

	/**
	 * The no-argument form leaves size at 0, and 0 is then the size that gets sent.
	 */
	public GameRecommendAction() {
	}

	public GameRecommendAction(int size) {
		this.size = size;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.GameRecommend(size);
	}
}
