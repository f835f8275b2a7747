/*
 * Requests dynamic entries for a member through DynamicManager.getDynamicList, passing the stored
 * member id and p unchanged. The result is returned as it comes.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DynamicManager;

import java.io.Serializable;

/**
 * 获取多动态信息
 * 
 */
public class DynamicListAcion implements Action {

	private long memberId;
	private int p;

	public DynamicListAcion() {
	}

	public DynamicListAcion(long memberId, int p) {
		super();
		this.memberId = memberId;
		this.p = p;
	}

	@Override
	public Serializable execute() throws Exception {
		return DynamicManager.getDynamicList(memberId, p);
	}

}
