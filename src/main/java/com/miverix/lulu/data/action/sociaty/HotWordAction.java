/*
 * Passes an int type to SocietySocifonManager.GetHotWodrsList and returns its result unchanged.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SocietySocifonManager;

import java.io.Serializable;

public class HotWordAction implements Action {

	private int type;

	public HotWordAction(int type) {
		this.type = type;
	}

	/**
	 * type defaults to 0.
	 */
	public HotWordAction() {

	}

	@Override
	public Serializable execute() throws Exception {

		return SocietySocifonManager.GetHotWodrsList(type);
	}

}
