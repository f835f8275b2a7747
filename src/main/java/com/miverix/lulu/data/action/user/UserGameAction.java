/*
 * Fetches a member's games by passing the stored id to UserManager.getUserGame; an instance made
 * with the no-arg constructor asks for member id 0.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class UserGameAction implements Action {

	private long member_id;

	public UserGameAction(long member_id) {
		super();
		this.member_id = member_id;
	}

	public UserGameAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return UserManager.getUserGame(member_id);
	}

}
