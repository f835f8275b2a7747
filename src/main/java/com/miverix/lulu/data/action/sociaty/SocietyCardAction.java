/*
 * Wraps a member id; execute returns SociatyManager.getSocietySimpleInfo for that id.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

public class SocietyCardAction implements Action {

	private long memberId;

	/**
	 * memberId defaults to 0 with this constructor, and execute forwards 0.
	 */
	public SocietyCardAction() {
	}

	public SocietyCardAction(long memberId) {
		this.memberId = memberId;
	}

	@Override
	public Serializable execute() throws Exception {
		return SociatyManager.getSocietySimpleInfo(memberId);
	}

}
