/*
 * Forwards the phone number and type captured at construction to LoginManager.getFindCode and
 * returns its Serializable result as is.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

public class GetFindCodeAction implements Action{

	private String phone;
	
	private String type;
	
	public GetFindCodeAction(String phone, String type) {
		super();
		this.phone = phone;
		this.type = type;
	}

	/**
	 * Both strings stay null with this constructor.
	 */
	public GetFindCodeAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.getFindCode(phone, type);
	}
	

}
