/*
 * Retrieves a member's discussion groups through DiscussManager.getDiscussGroupByMemberId. It
 * passes the member id and a request time captured at construction, and returns the manager's
 * result.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 获取讨论组列表
 * 
 */
public class GetDiscussListAction implements Action {

	private long memberId;
	private long requestTime;

	public GetDiscussListAction() {
	}

	public GetDiscussListAction(long memberId, long requestTime) {
		super();
		this.memberId = memberId;
		this.requestTime = requestTime;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.getDiscussGroupByMemberId(memberId, requestTime);
	}

}
