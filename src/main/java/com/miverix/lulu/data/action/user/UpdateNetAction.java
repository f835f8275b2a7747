/*
 * Reports a network status for one member and game by forwarding the three stored values to
 * UserManager.UpdateOwnGame and returning its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class UpdateNetAction implements Action {

	private long member_id;

	private long game_id;

	private int network_status;

	public UpdateNetAction(long member_id, long game_id,
			int network_status) {
		super();
		this.member_id = member_id;
		this.game_id = game_id;
		this.network_status = network_status;
	}

	/**
	 * Both ids and the status stay 0 here.
	 */
	public UpdateNetAction() {
	}

	@Override
	public Serializable execute() throws Exception {

		return UserManager.UpdateOwnGame(member_id, game_id, network_status);
	}

}
