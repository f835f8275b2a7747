/*
 * Keeps no state and returns DiscoverManager.getHallGameList's result.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 游戏大厅
 */
public class HallGameAction implements Action {

	@Override
	public Serializable execute() throws Exception {
		// The user id is read when execute runs, not when the action is built.
		return DiscoverManager.getHallGameList(DragonApp.INSTANCE.getUserId_2());
	}
}
