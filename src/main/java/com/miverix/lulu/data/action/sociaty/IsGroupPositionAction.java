/*
 * Passes a member id, group id and String code to MemberPowerManager.isGroupPosition and returns
 * its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.MemberPowerManager;

import java.io.Serializable;

public class IsGroupPositionAction implements Action {

	private long memberId;
	private long groupId;
	private String code;

	/**
	 * After this constructor, code is null and both ids are 0.
	 */
	public IsGroupPositionAction() {

	}

	public IsGroupPositionAction(long memberId, long groupId, String code) {
		this.memberId = memberId;
		this.groupId = groupId;
		this.code = code;
	}

	@Override
	public Serializable execute() throws Exception {
		return MemberPowerManager.isGroupPosition(memberId, groupId, code);
	}
}
