/*
 * Forwards a member id together with a third_id and third_type pair to
 * UserManager.UpdateThirdState and returns its Serializable result, letting any exception escape
 * execute.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class UpdateThirdAction implements Action {

	private long member_id;

	private String third_id;

	private String third_type;

	public UpdateThirdAction(long member_id, String third_id, String third_type) {
		super();
		this.member_id = member_id;
		this.third_id = third_id;
		this.third_type = third_type;
	}

	/**
	 * Both strings stay null and the id 0 here.
	 */
	public UpdateThirdAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return UserManager.UpdateThirdState(member_id, third_id, third_type);
	}

}
