/*
 * Keeps a game id and a gift type; on execute it passes them to DiscoverManager.getGameGiftDetail,
 * returns the result and lets any exception through.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 游戏礼包详情
 */
public class GameGiftAction implements Action {

	private long game_id;
	private String gift_type;

	/**
	 * With this constructor the id is 0 and the type is null.
	 */
	public GameGiftAction() {
	}

	public GameGiftAction(long game_id, String gift_type) {
		this.game_id = game_id;
		this.gift_type = gift_type;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getGameGiftDetail(game_id, gift_type);
	}
}
