/*
 * Refuses a request to join a society by passing the member id, other id and guid to
 * TCMessageManager.refuseApplyJoinSociaty on execute. It returns whatever Serializable the manager
 * produces, and exceptions propagate to the caller.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 
 * 拒绝加入工会
 * 
 */
public class RefuseApplyJoinSociatyAction implements Action {

	private long memberId;
	private long otherId;
	private String guid;

	public RefuseApplyJoinSociatyAction() {
	}

	public RefuseApplyJoinSociatyAction(long memberId, long otherId, String guid) {
		super();
		this.memberId = memberId;
		this.otherId = otherId;
		this.guid = guid;
	}

	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.refuseApplyJoinSociaty(memberId, otherId, guid);
	}

}
