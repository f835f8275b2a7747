/*
 * Starts a visitor login by passing the single stored android_id to LoginManager.VisitorLogin and
 * returning its result.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 游客登录
 * */
public class VisitorAction implements Action{

	private String android_id;
	
	public VisitorAction(String android_id) {
		super();
		this.android_id = android_id;
	}

	/**
	 * android_id stays null here and is forwarded as null.
	 */
	public VisitorAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.VisitorLogin(android_id);
	}

	
}
