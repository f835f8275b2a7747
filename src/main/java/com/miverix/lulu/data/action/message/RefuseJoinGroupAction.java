/*
 * Rejects a member joining the current circle: execute calls
 * TCMessageManager.refuseMemberJoinGroup with the member id, other id, guid and group id.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 拒绝成员加入当前圈子
 * 
 */
public class RefuseJoinGroupAction implements Action {

	private long memberId;
	private long otherId;
	private String guid;
	private long groupId;

	public RefuseJoinGroupAction() {
	}

	/**
	 * Unlike AgreeJoinGroupAction, guid comes before groupId here, and the manager call keeps that
	 * order.
	 */
	public RefuseJoinGroupAction(long memberId, long otherId, String guid,
			long groupId) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.guid = guid;
		this.groupId = groupId;
	}

	@Override
	public Serializable execute() throws Exception {

		return TCMessageManager.refuseMemberJoinGroup(memberId, otherId, guid,
				groupId);
	}
}
