/*
 * Forwards a third-party id and type to LoginManager.ThirdISRegisted, the two-string overload, and
 * returns its result unchanged.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 查询第三方账号是否已注册
 * 
 */
public class ThirdISAction implements Action{

	private String third_id;
	
	private String third_type;
	
	
	public ThirdISAction(String third_id, String third_type) {
		super();
		this.third_id = third_id;
		this.third_type = third_type;
	}

	/**
	 * Both strings remain null here, and execute forwards those nulls to the manager.
	 */
	public ThirdISAction() {
		super();

	}

	@Override
	public Serializable execute() throws Exception {
		return LoginManager.ThirdISRegisted(third_id, third_type);
	}

}
