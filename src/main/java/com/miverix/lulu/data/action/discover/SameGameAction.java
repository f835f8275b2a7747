/*
 * Stores a member id and a guild id, both longs, and on execute returns
 * DiscoverManager.getSameUser for them, in that order.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 兴趣相同的玩家
 */
public class SameGameAction implements Action {

	private long member_id;
	private long sociaty_id;

	/**
	 * The no-argument form sends 0 for both ids.
	 */
	public SameGameAction() {
	}

	public SameGameAction(long member_id, long sociaty_id) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getSameUser(member_id, sociaty_id);
	}
}
