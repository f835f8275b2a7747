/*
 * Sends feedback under member id "0". The request is signed with the MD5 of the member id, a
 * timestamp and a fixed string, and throwIfException is called on the result before it is
 * returned.
 */
package com.miverix.lulu.data.manager;

import com.obsadex.android.artemis.common.code.MD5;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.service.ClientManager;

public class FeedBackManager extends ClientManager{
	public static BaseEntry feedBack(String content) {
		String member_id = "0";
		long timestamp = timestamp();
		String str = member_id 
				+ timestamp
				+ "YOUR_SIGN_SECRET";
		String sign = MD5.toMd5(str);
		BaseEntry entry = getApi().feedBack(member_id, content, timestamp, sign);
		entry.throwIfException();
		return entry;
	}

}
