/*
 * Passes the stored name and password to LoginManager.login and returns its result; nothing is
 * checked or cached here.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 登录的Action
 * 
 */
public class LoginAction implements Action {

	/**
	 * Package-private, so other classes in this package can set these fields directly.
	 */
	String realName;

	String passWord;

	public LoginAction() {
		super();
	}

	public LoginAction(String realName, String passWord) {
		super();
		this.realName = realName;
		this.passWord = passWord;
	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.login(realName, passWord);
	}

}
