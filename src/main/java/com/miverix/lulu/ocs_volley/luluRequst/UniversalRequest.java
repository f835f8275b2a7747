/*
 * Base for request bodies: the constructor copies the API token, key and time from the
 * LuluApplication singleton and the member id from GlobalData, so each new instance carries the
 * values current when it is created.
 */
package com.miverix.lulu.ocs_volley.luluRequst;

import com.miverix.lulu.LuluApplication;
import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.util.GlobalData;

public class UniversalRequest implements INoProguard {
	public String _api_token;
	public String _api_key;
	public String _api_time;
	public String member_id;

	public UniversalRequest() {
		_api_token = LuluApplication.getInstance().getApi_token().getApi_token();
		_api_key = LuluApplication.getInstance().api_key;
		_api_time = String.valueOf(LuluApplication.getInstance().getApiTime());
		member_id = GlobalData.getInstance().getMemberId();
	}
}
