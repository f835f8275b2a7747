/*
 * Represents a society manager accepting a join request. Execute hands the requester id, manager
 * id, society id and guid to TCMessageManager.join and returns its result.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 工会管理员同意加入组织请求
 * 
 */
public class AgreeJoinSocietyAction implements Action {

	private long otherId;
	private long managerId;
	private long societyId;
	private String guid;

	public AgreeJoinSocietyAction() {
	}

	/**
	 * The parameter named memberId is stored as managerId, so callers pass the requester first and
	 * the manager second.
	 */
	public AgreeJoinSocietyAction(long otherId, long memberId, long societyId,
			String gUid) {
		super();
		this.otherId = otherId;
		this.managerId = memberId;
		this.societyId = societyId;
		this.guid = gUid;
	}

	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.join(otherId, managerId, societyId, guid);
	}

}
