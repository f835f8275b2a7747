/*
 * Passes a group id, member id and sociaty id to SociatyManager.getPositionSociaty and returns its
 * result, keeping the order the constructor takes them in.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class GetPositionSociaty implements Action {

	private long groupId;
	private long member_id;
	private long sociatyId;

	/**
	 * All three ids remain 0 when this constructor is used.
	 */
	public GetPositionSociaty() {

	}

	public GetPositionSociaty(long groupId, long member_id, long sociatyId) {
		this.groupId = groupId;
		this.member_id = member_id;
		this.sociatyId = sociatyId;
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.getPositionSociaty(groupId, member_id, sociatyId);
	}

}
