/*
 * Holds the arguments for SociatyCircleManager.getShieldList and forwards them, in constructor
 * order, when execute runs; the manager's result is returned as is.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

public class ShieldListAction implements Action {

	private String member_id;
	private String sociaty_id;
	private int p;
	private boolean isMore;

	public ShieldListAction(String member_id, String sociaty_id, int p, boolean isMore) {
		this.member_id = member_id;
		this.sociaty_id = sociaty_id;
		this.p = p;
		this.isMore = isMore;
	}

	/**
	 * Fields stay null, 0 and false here, and execute forwards those defaults.
	 */
	public ShieldListAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyCircleManager.getShieldList(member_id, sociaty_id, p, isMore);
	}
}
