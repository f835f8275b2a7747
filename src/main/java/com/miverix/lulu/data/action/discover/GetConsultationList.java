/*
 * Holds a page, a type and a more flag, and execute returns DiscoverManager.getConsultationList's
 * result for them.
 */
package com.miverix.lulu.data.action.discover;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.discover.DiscoverManager;

import java.io.Serializable;

/**
 * 资讯列表
 */
public class GetConsultationList implements Action {

	private int page;
	private int type;
	private boolean isMore;

	public GetConsultationList() {
	}

	public GetConsultationList(int page, int type, boolean isMore) {
		this.page = page;
		this.type = type;
		this.isMore = isMore;
	}

	@Override
	public Serializable execute() throws Exception {
		// The manager takes type before page, the reverse of the constructor's order; swapping
		// them here would request the wrong list.
		return DiscoverManager.getConsultationList(type, page, isMore);
	}
}
