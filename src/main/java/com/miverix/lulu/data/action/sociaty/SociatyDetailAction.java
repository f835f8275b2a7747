/*
 * Stores a society id in soiaty_id and, on execute, returns SocietySocifonManager.getSociatyDetail
 * for it.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class SociatyDetailAction implements Action {
	private String soiaty_id;

	public SociatyDetailAction(String society_id) {
		this.soiaty_id = society_id;
	}

	/**
	 * Leaves soiaty_id null, which execute passes straight through.
	 */
	public SociatyDetailAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.getSociatyDetail(soiaty_id);
	}

}
