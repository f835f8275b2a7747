/*
 * Calls SociatyManager.getSearchSociaty with a member id, a String condition, p and a page size,
 * and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class SearchSociatyAction implements Action {

	private long memberId;
	private int p;
	private int pagesize;
	private String condition;

	/**
	 * Parameters run memberId, condition, p, pagesize, the same order in which execute passes them
	 * on.
	 */
	public SearchSociatyAction(long memberId, String condition, int p,
			int pagesize) {
		this.memberId = memberId;
		this.p = p;
		this.pagesize = pagesize;
		this.condition = condition;
	}

	/**
	 * With this form, condition is null and the numbers are 0.
	 */
	public SearchSociatyAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyManager.getSearchSociaty(memberId, condition, p, pagesize);
	}

}
