/*
 * Holds gift, sociaty and member ids and, when executed, passes them in that order to
 * GetGiftDetailManager.getGiftDetailManager, returning its Serializable result; any exception from
 * the manager propagates to the caller.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.GetGiftDetailManager;

import java.io.Serializable;

public class GetGiftDetailAction implements Action {

	private long gift_id;
	private long sociaty_id;
	private long member_id;

	public GetGiftDetailAction(long gift_id, long sociaty_id, long member_id) {
		this.gift_id = gift_id;
		this.sociaty_id = sociaty_id;
		this.member_id = member_id;
	}

	/**
	 * The no-arg form leaves all three ids at 0.
	 */
	public GetGiftDetailAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return GetGiftDetailManager.getGiftDetailManager(gift_id, sociaty_id,
				member_id);
	}

}
