/*
 * Requests group members from GroupManager.getNewGroupMember with a group id, a page size and p,
 * and returns the manager's Serializable result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class GetGroupMemberAction implements Action {

	private long groupId;
	/**
	 * The default of 30 applies to the no-arg and two-argument constructors; only the
	 * three-argument constructor overrides it.
	 */
	private int pageSize = 30;
	private int p;

	public GetGroupMemberAction() {

	}

	public GetGroupMemberAction(long groupId, int p) {
		this.groupId = groupId;
		this.p = p;
	}

	public GetGroupMemberAction(long groupId, int pageSize, int p) {
		this.groupId = groupId;
		this.pageSize = pageSize;
		this.p = p;
	}

	@Override
	public Serializable execute() throws Exception {
		return GroupManager.getNewGroupMember(groupId, pageSize, p);
	}

}
