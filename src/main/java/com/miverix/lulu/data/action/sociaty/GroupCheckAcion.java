/*
 * Calls GroupManager.setGroupCheck with a member id, group id and int check value, and returns the
 * manager's Serializable reply; exceptions propagate out of execute.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class GroupCheckAcion implements Action {

	private long memberId;
	private long groupId;
	private int check;

	/**
	 * All fields default to 0.
	 */
	public GroupCheckAcion() {

	}

	public GroupCheckAcion(long memberId, long groupId, int check) {
		this.memberId = memberId;
		this.groupId = groupId;
		this.check = check;
	}

	@Override
	public Serializable execute() throws Exception {
		return GroupManager.setGroupCheck(memberId, groupId, check);
	}

}
