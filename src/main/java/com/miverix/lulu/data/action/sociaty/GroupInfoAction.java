/*
 * Passes a member id, group id and page size to GroupManager.getGroupInfo and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class GroupInfoAction implements Action {

	private long memberId;
	private long groupId;
	/**
	 * The default of 10 is used by the no-arg and two-argument constructors; only the
	 * three-argument constructor changes it.
	 */
	private int pageSize = 10;

	public GroupInfoAction() {

	}

	public GroupInfoAction(long memberId, long groupId) {
		this.memberId = memberId;
		this.groupId = groupId;
	}

	public GroupInfoAction(long memberId, long groupId, int pageSize) {
		this.memberId = memberId;
		this.groupId = groupId;
		this.pageSize = pageSize;
	}

	@Override
	public Serializable execute() throws Exception {
		return GroupManager.getGroupInfo(memberId, groupId, pageSize);
	}

}
