/*
 * Carries a gift id and a member id into SociatyGiftManager.getGiftKey and returns that result
 * unchanged; exceptions from the call pass straight out of execute.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyGiftManager;

import java.io.Serializable;

public class GetGiftKeyAction implements Action {

	private long gift_id;
	private long member_id;

	public GetGiftKeyAction(long gift_id, long member_id) {
		this.gift_id = gift_id;
		this.member_id = member_id;
	}

	/**
	 * Both ids stay 0 with this constructor.
	 */
	public GetGiftKeyAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SociatyGiftManager.getGiftKey(gift_id, member_id);
	}

}
