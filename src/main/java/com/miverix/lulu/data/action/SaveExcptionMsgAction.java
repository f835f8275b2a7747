/*
 * Carries a crash report's four values until execute hands them, in constructor order, to
 * UpdateManager.saveExcptionMsg, then returns that call's result unchanged.
 */
package com.miverix.lulu.data.action;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.UpdateManager;

import java.io.Serializable;

/**
 * 上传异常信息
 */
public class SaveExcptionMsgAction implements Action {

	private long member_id;
	private String phone_info;
	private int version_code;
	private String exception_msg;

	/**
	 * Leaves the member id and version code at 0 and both texts null, and execute then sends them
	 * as they are.
	 */
	public SaveExcptionMsgAction() {
	}

	public SaveExcptionMsgAction(long member_id, String phone_info, int version_code, String exception_msg) {
		this.member_id = member_id;
		this.phone_info = phone_info;
		this.version_code = version_code;
		this.exception_msg = exception_msg;
	}

	@Override
	public Serializable execute() throws Exception {
		return UpdateManager.saveExcptionMsg(member_id, phone_info, version_code, exception_msg);
	}
}
