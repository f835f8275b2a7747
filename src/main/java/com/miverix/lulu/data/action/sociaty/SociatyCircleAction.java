/*
 * Captures seven arguments at construction and, on execute, passes them to
 * SociatyCircleManager.getCircleSociatyNewsList, returning its Serializable result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

public class SociatyCircleAction implements Action {
	private long member_id;
	private long society_id;
	private int p;
	private boolean isMore;
	private int size;
	private int is_own;
	private int is_index;

	/**
	 * Parameter order matches the manager call exactly, so a new argument must be added in the
	 * same position in both places to keep values aligned.
	 */
	public SociatyCircleAction(long member_id, long society_id, int p, boolean isMore, int size, int is_own,
			int is_index) {
		this.member_id = member_id;
		this.society_id = society_id;
		this.p = p;
		this.isMore = isMore;
		this.size = size;
		this.is_own = is_own;
		this.is_index = is_index;
	}

	public SociatyCircleAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyCircleManager.getCircleSociatyNewsList(member_id, society_id, p, isMore,
				size, is_own, is_index);
	}

}
