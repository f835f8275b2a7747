/*
 * Fetches a member's tasks by passing the stored id to UserManager.getUserTask; an instance made
 * with the no-arg constructor asks for member id 0.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class UserTaskAction implements Action {

	private long member_id;

	public UserTaskAction(long member_id) {
		super();
		this.member_id = member_id;
	}

	public UserTaskAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return UserManager.getUserTask(member_id);
	}

}
