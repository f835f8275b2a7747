/*
 * Sends a phone number, SMS code and key_code, in that order, to LoginManager.CheckThirdCode and
 * returns whatever it yields.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 第三方登录如果没有UserId,在这里面获得UserID
 * */
public class CheckThridAction implements Action {

	private String phone;
	private String code;
	private String key_code;

	public CheckThridAction(String phone, String code, String key_code) {
		super();
		this.phone = phone;
		this.code = code;
		this.key_code = key_code;
	}

	/**
	 * Leaves all three strings null; execute would then pass nulls through.
	 */
	public CheckThridAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.CheckThirdCode(phone, code, key_code);
	}

}
