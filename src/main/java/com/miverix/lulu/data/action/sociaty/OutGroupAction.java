/*
 * Calls GroupManager.outGroup with a member id and group id and returns its Serializable result;
 * exceptions pass through execute.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class OutGroupAction implements Action {

	private long memberId;
	private long groupId;

	/**
	 * Both ids stay 0.
	 */
	public OutGroupAction() {

	}

	public OutGroupAction(long memberId, long groupId) {
		this.memberId = memberId;
		this.groupId = groupId;
	}

	@Override
	public Serializable execute() throws Exception {
		return GroupManager.outGroup(memberId, groupId);
	}

}
