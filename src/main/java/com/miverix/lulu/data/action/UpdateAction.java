/*
 * Holds no state; execute returns whatever UpdateManager.getVersionInfo returns, and any exception
 * that call throws passes straight out.
 */
package com.miverix.lulu.data.action;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.UpdateManager;

import java.io.Serializable;

/**
 * 检查新版本
 */
public class UpdateAction implements Action {

	public UpdateAction() {
	}

	@Override
	public Serializable execute() throws Exception {
		return UpdateManager.getVersionInfo();
	}
}
