/*
 * Fetches a member's groups with GroupManager.getMemberGroup on execute. The constructor's
 * dateTime argument is stored as requestTime and forwarded second.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.GroupManager;

import java.io.Serializable;

public class GroupAction implements Action {
	long memberId;
	long requestTime;

	public GroupAction() {
	}

	public GroupAction(long memberId, long dateTime) {
		super();
		this.memberId = memberId;
		this.requestTime = dateTime;
	}

	@Override
	public Serializable execute() throws Exception {
		return GroupManager.getMemberGroup(memberId, requestTime);
	}

}
