/*
 * Fetches the TC messages of one member by passing the stored member id to
 * TCMessageManager.getTCMsgOfMember when execute is called.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

public class MemberTCAction implements Action {
	private long memberId;

	public MemberTCAction() {

	}

	public MemberTCAction(long memberId) {
		super();
		this.memberId = memberId;
	}

	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.getTCMsgOfMember(memberId);
	}

}
