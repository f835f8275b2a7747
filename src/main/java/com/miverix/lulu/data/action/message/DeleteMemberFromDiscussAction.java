/*
 * Removes members from a discussion group. The constructor stores the acting member, the group's
 * IM id and the otherId string, and execute passes all three to
 * DiscussManager.deleteDiscussGroupMember.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 删除讨论组成员
 * 
 */
public class DeleteMemberFromDiscussAction implements Action {

	private long memberId, discussImId;

	private String otherId;

	public DeleteMemberFromDiscussAction() {

	}

	public DeleteMemberFromDiscussAction(long memberId, long discussImId,
			String otherId) {
		super();
		this.memberId = memberId;
		this.discussImId = discussImId;
		this.otherId = otherId;
	}

	@Override
	public Serializable execute() throws Exception {
		// Whatever the manager returns or throws reaches the caller unchanged.
		return DiscussManager.deleteDiscussGroupMember(memberId, discussImId,
				otherId);
	}

}
