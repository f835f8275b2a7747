/*
 * Has no fields; execute returns DiscoverManager.getSearchKey's result and lets any exception from
 * that call pass out.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 游戏类型关键字
 */
public class SearchKeyAction implements Action {

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getSearchKey();
	}
}
