/*
 * Registers an account by handing the real name, SMS code, password, keycode, invite code and
 * android_id to LoginManager.register in that order and returning its result.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 注册Action
 * 
 */
public class RegisterAction implements Action {

	/**
	 * 
	 * 用户输入的真实姓名
	 */
	private String realName;

	/**
	 * 短信回调码
	 */
	private String code;

	/**
	 * 用户输入的密码
	 */
	private String pwd;

	/**
	 * 短信验证的密钥
	 */
	private String keycode;

	/**
	 * 邀请码
	 * */
	private String invite_code;
	
	/**
	 * Passed last to LoginManager.register; it has no setter, so only the six-argument constructor
	 * fills it.
	 */
	private String android_id;

	/**
	 * Leaves every field null.
	 */
	public RegisterAction() {
		super();
	}

	public RegisterAction(String realName, String code, String pwd,
			String keycode, String invite_code,String android_id) {
		super();
		this.realName = realName;
		this.code = code;
		this.pwd = pwd;
		this.keycode = keycode;
		this.invite_code = invite_code;
		this.android_id = android_id;
	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.register(realName, code, pwd, keycode, invite_code,android_id);
	}
}
