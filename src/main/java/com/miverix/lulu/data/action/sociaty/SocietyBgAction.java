/*
 * Keeps a datetime and versionCode, both as strings, and on execute returns
 * SocietySocifonManager.getSociatyBg for those two values.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class SocietyBgAction implements Action {
	private String datetime;
	private String versionCode;

	/**
	 * Both strings stay null when this constructor is used.
	 */
	public SocietyBgAction() {
	}

	public SocietyBgAction(String datetime, String versionCode) {
		this.datetime = datetime;
		this.versionCode = versionCode;
	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.getSociatyBg(datetime, versionCode);
	}

}
