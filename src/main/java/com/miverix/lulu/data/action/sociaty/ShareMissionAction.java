/*
 * Wraps a member id in an Action whose execute passes it to SociatyManager.ShareMission and
 * returns that result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class ShareMissionAction implements Action {

	private long member_id;

	public ShareMissionAction(long member_id) {
		this.member_id = member_id;
	}

	/**
	 * Leaves member_id at 0, so execute then passes 0.
	 */
	public ShareMissionAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.ShareMission(member_id);
	}

}
