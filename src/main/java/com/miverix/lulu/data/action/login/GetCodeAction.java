/*
 * Requests an SMS code via LoginManager.getCode using the stored phone number, type and isreg.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 个人平台服务=========登录模块 描述: 发送短信触发器，发送短信到指定手机接口 参数：phone 用户的手机号码
 * */
public class GetCodeAction implements Action {
	private String phoneNum;
	private String type;
	private int isreg;
	
	public GetCodeAction(String phoneNum, String type, int isreg) {
		super();
		this.phoneNum = phoneNum;
		this.type = type;
		this.isreg = isreg;
	}
	/**
	 * isreg is not set here and stays 0, so execute sends 0 for it.
	 */
	public GetCodeAction(String phoneNum, String type) {
		super();
		this.phoneNum = phoneNum;
		this.type = type;
	}

	/**
	 * Phone and type stay null, isreg 0.
	 */
	public GetCodeAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.getCode(phoneNum, type,isreg);
	}

}
