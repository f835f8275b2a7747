/*
 * Holds a group id and p, and on execute hands both unchanged to MemberPowerManager.getGagInfo,
 * returning its Serializable result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.MemberPowerManager;

import java.io.Serializable;

public class GagMemberAction implements Action {

	private long groupId;
	private int p;

	/**
	 * With the no-arg form, both fields stay at 0, so execute sends 0 and 0.
	 */
	public GagMemberAction() {

	}

	public GagMemberAction(long groupId, int p) {
		this.groupId = groupId;
		this.p = p;
	}

	@Override
	public Serializable execute() throws Exception {
		return MemberPowerManager.getGagInfo(groupId, p);
	}
}
