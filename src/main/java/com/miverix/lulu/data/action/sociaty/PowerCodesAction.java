/*
 * Passes a member id and sociaty id to SociatyManager.getMemberPositionList and returns that
 * result as the action's output.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class PowerCodesAction implements Action {
	private long member_id;
	private long sociaty_id;

	public PowerCodesAction(long member_id, long sociaty_id) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
	}

	/**
	 * This form leaves both ids at 0.
	 */
	public PowerCodesAction() {

	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.getMemberPositionList(member_id, sociaty_id);

	}

}
