/*
 * Calls SociatyManager.getSociatyInviteCode with one stored sociaty id and returns its result as
 * the action's output.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class GetSociatyInviteAciton implements Action {

	private long sociaty_id;

	public GetSociatyInviteAciton(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	/**
	 * sociaty_id stays 0 with this form.
	 */
	public GetSociatyInviteAciton() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyManager.getSociatyInviteCode(sociaty_id);
	}

}
