/*
 * Passes a member id and sociaty id to SocietySocifonManager.quitSociety and returns its
 * Serializable result; any exception it throws escapes execute.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class QuitSocietyAction implements Action {

	private long member_id;
	private long sociaty_id;

	/**
	 * Both ids default to 0.
	 */
	public QuitSocietyAction() {

	}

	public QuitSocietyAction(long member_id, long sociaty_id) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.quitSociety(member_id, sociaty_id);
	}

}
