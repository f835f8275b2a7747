/*
 * Fetches a discussion group's details on execute through DiscussManager.getDiscussInfo. The
 * lookup uses the requesting member id and the group's IM id captured by the constructor, and the
 * result is returned as it comes.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 获取讨论组信息
 * 
 */
public class DiscussInfoAction implements Action {
	private long memberId;
	private long discussImId;

	public DiscussInfoAction() {

	}

	public DiscussInfoAction(long memberId, long discussImId) {
		super();
		this.memberId = memberId;
		this.discussImId = discussImId;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.getDiscussInfo(memberId, discussImId);
	}

}
