/*
 * Holds pageSizes as a string, the integer p, cname, a society id and isMore, and on execute
 * returns SocietySocifonManager.getUnEntryGame called with them in that order.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class UnEntryGameAction implements Action {
	private String pageSizes;
	private int p;
	private String cname;
	private long sociaty_id;
	private boolean isMore;

	public UnEntryGameAction(String pageSizes, int p, String cname, long sociaty_id, boolean isMore) {
		this.pageSizes = pageSizes;
		this.p = p;
		this.cname = cname;
		this.sociaty_id = sociaty_id;
		this.isMore = isMore;
	}

	/**
	 * Fields keep their defaults: null strings, 0 and false.
	 */
	public UnEntryGameAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.getUnEntryGame(pageSizes, p, cname, sociaty_id, isMore);
	}
}
