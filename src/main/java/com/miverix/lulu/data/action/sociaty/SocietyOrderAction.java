/*
 * Carries the integers p, pagesize and order, and on execute returns
 * SocietySocifonManager.getDiscoverySociatyOrder called with them in that order.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class SocietyOrderAction implements Action {
	private int p;
	private int pagesize;
	private int order;

	public SocietyOrderAction(int p, int pagesize, int order) {
		this.p = p;
		this.pagesize = pagesize;
		this.order = order;
	}

	/**
	 * All three integers stay 0 with this constructor.
	 */
	public SocietyOrderAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return SocietySocifonManager.getDiscoverySociatyOrder(p, pagesize, order);
	}

}
