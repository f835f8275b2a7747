/*
 * Resets a password: the real name, phone and new password given at construction are passed in
 * that order to LoginManager.forgetpwd, and its result is returned unchanged.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

public class ForgetPwdAction implements Action {

	private String member_real_name;

	private String phone;

	private String new_password;

	public ForgetPwdAction(String member_real_name, String phone,
			String new_password) {
		super();
		this.member_real_name = member_real_name;
		this.phone = phone;
		this.new_password = new_password;
	}

	/**
	 * Every field stays null here.
	 */
	public ForgetPwdAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.forgetpwd(member_real_name, phone, new_password);
	}

}
