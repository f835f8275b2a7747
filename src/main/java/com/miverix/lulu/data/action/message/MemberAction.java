/*
 * Loads a member's contacts through MemberManager.getContacts, passing the member id and request
 * time set by the two-argument constructor. The no-argument constructor leaves both at zero.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.MemberManager;

import java.io.Serializable;

public class MemberAction implements Action {

	long memberId;
	long requestTime;

	public MemberAction() {
	}

	public MemberAction(long memberId, long requestTime) {
		super();
		this.memberId = memberId;
		this.requestTime = requestTime;
	}

	@Override
	public Serializable execute() throws Exception {
		return MemberManager.getContacts(memberId, requestTime);
	}
}
