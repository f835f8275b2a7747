/*
 * Queries a member's coin total through the "member.getUserCoin" method, keyed by member_real_name
 * rather than by member id. The reply carries the amount in data as a string, so a caller that
 * needs a number must parse it.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
 * -获取用户金币  
 * 标识：member
 * 方法：getUserCoin
 * @member_real_name 用户名
 * 
 */
public class GetUserCoinRequest extends
	PostToJsonQueue<GetUserCoinRequest.GetUserCoinReq, GetUserCoinRequest.GetUserCoinRes> {

	public GetUserCoinRequest() {
		super("member.getUserCoin", NetHelper.RequestType.POST);
	}

	public static class GetUserCoinReq extends UniversalRequest {
		
		public String member_real_name;
		
	}

	public static class GetUserCoinRes extends UniversalResponse {
		
		public String data;
		
	}
}
