/*
 * Adds a filter entry through the "common.insertFilter" method. The request names a table and an
 * id within it, both plain strings left for the caller to set, and the reply returns a single
 * string in data.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
 * 
 * 屏蔽功能
 *
 */

public class InsertFilterRequest extends PostToJsonQueue<InsertFilterRequest.InsertFilterReq, InsertFilterRequest.InsertFilterRes> {

	public InsertFilterRequest() {
		super("common.insertFilter", NetHelper.RequestType.POST);
	}

	public static class InsertFilterReq extends UniversalRequest {
		
		public String table_name;
		
		public String real_id;

	}

	public static class InsertFilterRes extends UniversalResponse {

		public String data;
		
	}
}
