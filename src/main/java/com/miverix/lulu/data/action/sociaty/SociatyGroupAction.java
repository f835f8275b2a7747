/*
 * Holds a member id, a society id and questTime, and on execute returns
 * SociatyManager.getGroupList called with them.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class SociatyGroupAction implements Action {

	private long questTime;
	private long member_id;
	private String sociatyId;

	public SociatyGroupAction() {
	}

	/**
	 * questTime is the last constructor argument, matching its last position in the getGroupList
	 * call.
	 */
	public SociatyGroupAction(long member_id, String sociatyId, long questTime) {
		this.member_id = member_id;
		this.sociatyId = sociatyId;
		this.questTime = questTime;
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.getGroupList(member_id, sociatyId, questTime);
	}

}
