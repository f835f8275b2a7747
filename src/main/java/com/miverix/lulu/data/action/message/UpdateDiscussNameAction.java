/*
 * Renames a discussion group: execute passes the acting member id, the group's IM id and the new
 * name to DiscussManager.updateDiscussGroupInfo.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 更新讨论组信息
 * 
 */
public class UpdateDiscussNameAction implements Action {
	private long memberId;
	private long discussImId;
	/**
	 * Sent without trimming or length checks, so an empty or null name reaches the manager as
	 * given.
	 */
	private String discussName;

	public UpdateDiscussNameAction() {
	}

	public UpdateDiscussNameAction(long memberId, long discussImId,
			String discussName) {
		super();
		this.memberId = memberId;
		this.discussImId = discussImId;
		this.discussName = discussName;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.updateDiscussGroupInfo(memberId, discussImId,
				discussName);
	}

}
