/*
 * Returns the result of SociatyManager.getSociatyManagers for the stored sociaty id when the
 * action runs.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class GetSociatyManagers implements Action {

	private long sociaty_id;

	/**
	 * Without an argument the id is 0.
	 */
	public GetSociatyManagers() {

	}

	public GetSociatyManagers(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyManager.getSociatyManagers(sociaty_id);
	}

}
