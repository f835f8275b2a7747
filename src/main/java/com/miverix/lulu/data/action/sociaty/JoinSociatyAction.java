/*
 * Calls SocietySocifonManager.getSociatyDetail with a member id and a sociaty id held as a String,
 * and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class JoinSociatyAction implements Action {

	private long member_id;
	/**
	 * Kept as a String, unlike the long sociaty ids in most neighbouring actions.
	 */
	private String sociaty_id;

	public JoinSociatyAction() {

	}

	public JoinSociatyAction(final long member_id, final String sociaty_id) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.getSociatyDetail(member_id, sociaty_id);
	}

}
