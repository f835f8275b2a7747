/*
 * Calls UserManager.UnbindMobile with the member id, key_code and SMS code captured at
 * construction and returns its result; it takes the same three arguments as the third-party unbind
 * action.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

/**
 * 
 * 
 * 解绑手机号码
 * */
public class UnBindMobileAction implements Action {

	private long member_id;

	private String key_code;

	/**
	 * 短信验证码
	 * */
	private String code;

	public UnBindMobileAction(long member_id, String key_code, String code) {
		super();
		this.member_id = member_id;
		this.key_code = key_code;
		this.code = code;
	}

	/**
	 * Fields keep defaults: 0 and null.
	 */
	public UnBindMobileAction() {
		super();
	}

	@Override
	public Serializable execute() throws Exception {
		return UserManager.UnbindMobile(member_id, key_code, code);
	}
}
