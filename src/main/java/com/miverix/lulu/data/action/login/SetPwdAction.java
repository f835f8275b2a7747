/*
 * Sends a member id and password to LoginManager.ThirdISRegisted; with a long first argument Java
 * picks the manager's (long, String) overload rather than the two-string one the third-party check
 * uses.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 
 * 设置密码Acttion
 * */
public class SetPwdAction implements Action{

	private long member_id;
	
	/**
	 * 用户密码
	 */
	private String pwd;

	public SetPwdAction(long member_id, String pwd) {
		super();
		this.member_id = member_id;
		this.pwd = pwd;
	}

	public SetPwdAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.ThirdISRegisted(member_id, pwd);
	}
}
