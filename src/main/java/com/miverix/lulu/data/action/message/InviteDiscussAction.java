/*
 * Invites members into an existing discussion group. Execute sends the inviting member id, the
 * otherId string and the discussion id to DiscussManager.inviteMemberToDiscussGroup and returns
 * its result.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.DiscussManager;

import java.io.Serializable;

/**
 * 邀请成员加入讨论组
 * 
 */
public class InviteDiscussAction implements Action {

	private long memberId;
	private String otherId;
	private long discussId;

	public InviteDiscussAction() {
	}

	public InviteDiscussAction(long memberId, String otherId, long discussId) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.discussId = discussId;
	}

	@Override
	public Serializable execute() throws Exception {
		return DiscussManager.inviteMemberToDiscussGroup(memberId, otherId,
				discussId);
	}

}
