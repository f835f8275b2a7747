/*
 * Calls GroupManager.setGroupNews with a member id, group id and int news value, and returns its
 * Serializable result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class GroupNewsAction implements Action {

	private long memberId;
	private long groupId;
	private int news;

	/**
	 * All three fields stay 0 with this constructor.
	 */
	public GroupNewsAction() {

	}

	public GroupNewsAction(long memberId, long groupId, int news) {
		this.memberId = memberId;
		this.groupId = groupId;
		this.news = news;
	}

	@Override
	public Serializable execute() throws Exception {
		return GroupManager.setGroupNews(memberId, groupId, news);
	}

}
