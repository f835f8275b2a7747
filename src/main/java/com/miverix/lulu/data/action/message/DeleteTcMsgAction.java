/*
 * Deletes a member's TC messages of a given type by forwarding the stored member id and type to
 * TCMessageManager.deleteTCMsgOfMember on execute.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

public class DeleteTcMsgAction implements Action {
	private long memberId;
	/**
	 * Held as a long and passed to the manager as a long.
	 */
	private long type;

	public DeleteTcMsgAction() {
	}

	public DeleteTcMsgAction(long memberId, long type) {
		super();
		this.memberId = memberId;
		this.type = type;
	}

	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.deleteTCMsgOfMember(memberId, type);
	}
}
