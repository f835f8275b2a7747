/*
 * Packages approval of a request to join a circle as an Action. The constructor captures the
 * member, the other party, the group and the guid, and execute forwards them unchanged to
 * TCMessageManager.agreeApplyJoinGroup and returns its Serializable result.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 同意加入圈子
 * 
 */
public class AgreeApplyJoinGroupAction implements Action {

	private long memberId;
	private long otherId;
	private long groupId;
	private String guid;

	public AgreeApplyJoinGroupAction() {
	}

	public AgreeApplyJoinGroupAction(long memberId, long otherId, long groupId,
			String gUid) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.groupId = groupId;
		guid = gUid;
	}

	/**
	 * Any exception from the manager call reaches the caller.
	 */
	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.agreeApplyJoinGroup(memberId, otherId, groupId,
				guid);
	}
}
