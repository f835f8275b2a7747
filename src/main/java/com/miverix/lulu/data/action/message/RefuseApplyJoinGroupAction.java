/*
 * Refuses a request to join a circle: execute forwards the member id, other id and guid to
 * TCMessageManager.refuseApplyJoinGroup.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 拒绝加入圈子
 * 
 */
public class RefuseApplyJoinGroupAction implements Action {

	private long memberId;
	private long otherId;
	private String guid;

	public RefuseApplyJoinGroupAction() {
	}

	/**
	 * No group id is captured here, so only these three values reach the manager.
	 */
	public RefuseApplyJoinGroupAction(long memberId, long otherId,
			String guid) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.guid = guid;
	}

	@Override
	public Serializable execute() throws Exception {

		return TCMessageManager.refuseApplyJoinGroup(memberId, otherId,
				guid);
	}
}
