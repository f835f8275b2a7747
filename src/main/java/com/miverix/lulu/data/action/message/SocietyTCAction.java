/*
 * Fetches society-related TC messages for one member by passing the stored member id to
 * TCMessageManager.getTCMsgOfSociaty when execute runs.
 */
package com.miverix.lulu.data.action.message;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.message.TCMessageManager;

import java.io.Serializable;

public class SocietyTCAction implements Action {
	private long memberId;

	public SocietyTCAction() {
	}

	public SocietyTCAction(long memberId) {
		super();
		this.memberId = memberId;
	}

	@Override
	public Serializable execute() throws Exception {
		return TCMessageManager.getTCMsgOfSociaty(memberId);
	}

}
