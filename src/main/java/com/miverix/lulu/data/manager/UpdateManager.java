/*
 * Static wrappers that forward version checks and crash reports to ClientManager's API. Each
 * returns the API's entry directly, without storing or checking it.
 */
package com.miverix.lulu.data.manager;

import com.miverix.lulu.data.model.UpdateModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.service.ClientManager;

public class UpdateManager extends ClientManager {

	public static BaseEntry<UpdateModel> getVersionInfo() {
		return getApi().getVersionInfo("");
	}
	
	public static BaseEntry<String> saveExcptionMsg(long member_id,String phone_info,int version_code,String exception_msg) {
		return getApi().saveExcptionMsg(member_id, phone_info, version_code, exception_msg);
	}
}
