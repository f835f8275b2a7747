/*
 * Sends a sociaty id and p to SocietySocifonManager.getSociatyCB when executed and returns that
 * call's Serializable result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class GetSociatyCBAction implements Action {

	private long sociaty_id;
	private int p;

	public GetSociatyCBAction(long sociaty_id, int p) {
		this.sociaty_id = sociaty_id;
		this.p = p;
	}

	/**
	 * Both fields default to 0 here.
	 */
	public GetSociatyCBAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.getSociatyCB(sociaty_id, p);
	}

}
