/*
 * Sets how a member is notified of a discussion group's messages. Execute passes the member id,
 * the group's IM id and the int setMessageId to DiscussManager.setDiscussGroupNews.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 设置讨论组消息提示
 * 
 */
public class DiscussMessageAction implements Action {

	private long memberId;
	private long discussImid;
	/**
	 * Forwarded without any range check.
	 */
	private int setMessageId;

	public DiscussMessageAction() {
	}

	public DiscussMessageAction(long memberId, long discussImId,
			int setMessageId) {
		super();
		this.memberId = memberId;
		this.discussImid = discussImId;
		this.setMessageId = setMessageId;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.setDiscussGroupNews(memberId, discussImid,
				setMessageId);
	}
}
