/*
 * Sends a society manager's rejection of a join request: execute hands the requester id, manager
 * id, society id and guid to TCMessageManager.rejectJoin.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 工会管理员拒绝加入请求
 * 
 */
public class RefuseJoinSocietyAtion implements Action {

	private long otherId;
	private long managerId;
	private long societyId;
	private String guid;

	public RefuseJoinSocietyAtion() {
	}

	/**
	 * Uses the same argument order as AgreeJoinSocietyAction: the requester first, then the
	 * manager, the society and the guid.
	 */
	public RefuseJoinSocietyAtion(long otherId, long managerId, long societyId,
			String gUid) {
		super();
		this.otherId = otherId;
		this.managerId = managerId;
		this.societyId = societyId;
		this.guid = gUid;
	}

	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.rejectJoin(otherId, managerId, societyId, guid);
	}

}
