/*
 * Forwards a password change to UserManager.UpdatePass with the member id, old and new password,
 * key_code and code exactly as given to the constructor; nothing is validated in this class.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class UpdatePwdAction implements Action {

	private long member_id;

	private String old_pwd;

	private String new_pwd;

	private String key_code;

	private String code;

	public UpdatePwdAction(long member_id, String old_pwd, String new_pwd,
			String key_code, String code) {
		super();
		this.member_id = member_id;
		this.old_pwd = old_pwd;
		this.new_pwd = new_pwd;
		this.key_code = key_code;
		this.code = code;
	}

	/**
	 * The id stays 0 and all four strings stay null if this constructor is used.
	 */
	public UpdatePwdAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return UserManager.UpdatePass(member_id, old_pwd, new_pwd, key_code,
				code);
	}

}
