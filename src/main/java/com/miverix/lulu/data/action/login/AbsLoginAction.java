/*
 * Base for login actions: execute is final and only runs doLogin, so subclasses supply the login
 * logic there and cannot replace execute.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.action.AbsAction;
import com.miverix.lulu.data.model.UserLogin;

/**
 * 
 * 登录的接口
 * 
 * */

public abstract class AbsLoginAction extends AbsAction implements Action{

	public abstract UserLogin doLogin();
	
	/**
	 * 获得登录的类型
	 * */
	 public abstract int getLoginType();

	@Override
	public final UserLogin execute() throws Exception {
		return doLogin();
	}
}
