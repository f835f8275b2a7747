/*
 * Sends a member id, a friend member id and a sociaty id, in that order, to
 * SocietySocifonManager.InviteSociaty, and returns the call's result unchanged.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class IniviteSociatyAction implements Action {

	private long member_id;
	private long member_friend_id;
	private long sociaty_id;

	public IniviteSociatyAction(long member_id, long member_friend_id,
			long sociaty_id) {
		this.member_id = member_id;
		this.member_friend_id = member_friend_id;
		this.sociaty_id = sociaty_id;

	}

	/**
	 * Leaves all three ids at 0.
	 */
	public IniviteSociatyAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.InviteSociaty(member_id, member_friend_id,
				sociaty_id);
	}

}
