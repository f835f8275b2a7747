/*
 * Stores one gift id, and on execute returns DiscoverManager.GameConsultion(gift_id).
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 淘号
 */
public class GetScouringAction implements Action {

	private long gift_id;

	public GetScouringAction() {
	}

	public GetScouringAction(long gift_id) {
		this.gift_id = gift_id;
	}

	@Override
	public Serializable execute() throws Exception {
		// The long argument selects this overload, while MoreAction calls the one that takes a
		// name and a page.
		return DiscoverManager.GameConsultion(gift_id);
	}
}
