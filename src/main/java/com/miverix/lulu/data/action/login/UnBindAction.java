/*
 * Unbinds a third-party account through UserManager.UnbindElseAccount, passing the member id,
 * key_code and code in that order; unlike the login actions it goes through UserManager.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

/**
 * 
 * 解除三方登录绑定
 * */
public class UnBindAction implements Action{

	private long member_id;

	private String key_code;

	private String code;

	public UnBindAction(long member_id, String key_code, String code) {
		super();
		this.member_id = member_id;
		this.key_code = key_code;
		this.code = code;
	}

	/**
	 * member_id stays 0 and both strings null.
	 */
	public UnBindAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return UserManager.UnbindElseAccount(member_id, key_code, code);
	}
	
	

}
