/*
 * Checks an SMS code by passing the phone number, code, keyCode and isReg strings unchanged to
 * LoginManager.checkCode and returning its result.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 
 * 验证验证码是否可用
 * 
 * 个人平台服务=========登录模块 描述: 验证短信验证码是否提交正确
 * 
 * */
public class CheckCodeAction implements Action {

	private String phoneNum;

	private String code;

	private String keyCode;

	private String isReg;

	public CheckCodeAction(String phoneNum, String code, String keyCode,
			String isReg) {
		super();
		this.phoneNum = phoneNum;
		this.code = code;
		this.keyCode = keyCode;
		this.isReg = isReg;
	}

	/**
	 * All four strings stay null with this constructor, and execute forwards them as null.
	 */
	public CheckCodeAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.checkCode(phoneNum, code, keyCode, isReg);
	}
}
