/*
 * Wraps approval of a request to join a society as an Action. Its execute passes the stored ids
 * and guid to TCMessageManager.agreeApplyJoinSociaty and returns the result.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

/**
 * 同意加入工会
 * 
 */
public class AgreeApplyJoinSociatyAction implements Action {

	private long memberId;
	private long otherId;
	private long societyId;
	private String guid;

	public AgreeApplyJoinSociatyAction() {
	}

	/**
	 * The argument order differs from the field order: the second argument, managerId, is stored
	 * in memberId and forwarded second, after societyId.
	 */
	public AgreeApplyJoinSociatyAction(long societyId, long managerId,
			long otherId, String guid) {
		super();
		this.societyId = societyId;
		this.memberId = managerId;
		this.otherId = otherId;
		this.guid = guid;
	}

	@Override
	public Serializable execute() throws Exception {

		return TCMessageManager.agreeApplyJoinSociaty(societyId, memberId,
				otherId, guid);
	}
}
