/*
 * Holds the five values of a player activity request, and on execute passes them in constructor
 * order to DiscoverManager.getCircleDetail, returning its result.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 玩家动态
 */
public class GetDynamicAction implements Action {

	private long member_id;
	private int page;
	private int circle_type;
	private boolean isMore;
	/**
	 * A second flag beside isMore; both flags are handed on untouched.
	 */
	private boolean is_save;

	public GetDynamicAction() {
	}

	public GetDynamicAction(long member_id, int page, int circle_type, boolean isMore, boolean is_save) {
		this.member_id = member_id;
		this.page = page;
		this.circle_type = circle_type;
		this.isMore = isMore;
		this.is_save = is_save;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getCircleDetail(member_id, page, circle_type, isMore, is_save);
	}
}
