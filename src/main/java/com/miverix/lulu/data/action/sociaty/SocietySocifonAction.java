/*
 * Stores p and pageSize and, on execute, returns SocietySocifonManager.getSocietyOrder for them.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class SocietySocifonAction implements Action {
	private int p;
	private int pageSize;

	public SocietySocifonAction(int p, int pageSize) {
		this.p = p;
		this.pageSize = pageSize;
	}

	/**
	 * With no arguments both p and pageSize are 0 when execute forwards them.
	 */
	public SocietySocifonAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.getSocietyOrder(p, pageSize);
	}

}
