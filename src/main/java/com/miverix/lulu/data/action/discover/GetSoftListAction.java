/*
 * Holds a name, type, order, page and more flag, and on execute passes them in that order to
 * DiscoverManager.getSoftAppList, returning its result unchanged.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 精品应用
 */
public class GetSoftListAction implements Action {

	private String soft_name;
	private String soft_type;
	private int soft_order;
	private int page;
	private boolean isMore;

	/**
	 * Leaves both strings null, the order and the page at 0, and isMore false.
	 */
	public GetSoftListAction() {
	}

	public GetSoftListAction(String soft_name, String soft_type, int soft_order, int page, boolean isMore) {
		this.soft_name = soft_name;
		this.soft_type = soft_type;
		this.soft_order = soft_order;
		this.page = page;
		this.isMore = isMore;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscoverManager.getSoftAppList(soft_name, soft_type, soft_order, page, isMore);
	}
}
