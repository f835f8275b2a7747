/*
 * Holds one sociaty id and, on execute, returns the result of SocietySocifonManager.SociatyShare
 * for it.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class GetShareAction implements Action {

	private long sociaty_id;

	public GetShareAction(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	/**
	 * Leaves sociaty_id at 0.
	 */
	public GetShareAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.SociatyShare(sociaty_id);
	}
}
