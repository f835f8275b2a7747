/*
 * Passes a member id, sociaty id and p to SocietySocifonManager.getSociatyActive and returns what
 * it yields; any exception escapes execute.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class GetSociatyActiveAction implements Action {

	private long member_id;
	private long sociaty_id;
	private int p;

	public GetSociatyActiveAction(long member_id, long sociaty_id, int p) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.p = p;
	}

	/**
	 * With this constructor every field is 0.
	 */
	public GetSociatyActiveAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.getSociatyActive(member_id, sociaty_id, p);
	}

}
