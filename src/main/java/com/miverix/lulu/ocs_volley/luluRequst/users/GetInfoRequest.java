/*
 * Fetches a member's details through the "member.getInfo" method, and the reply's data field is a
 * list of Member. The caller sets member_id, while the device IMEI is added automatically.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 
 * 获取用户信息
 * 标识：member
 * 方法：getInfo
 * 
 * @member_id 用户ID
 */
public class GetInfoRequest extends
		PostToJsonQueue<GetInfoRequest.GetInfoReq, GetInfoRequest.GetInfoRes> {

	public GetInfoRequest() {
		super("member.getInfo", NetHelper.RequestType.POST);
	}

	public static class GetInfoReq extends UniversalRequest {
		
		public String member_id;
		
		/**
		 * Filled from the application instance each time a request object is created, so the
		 * caller never has to set it.
		 */
		public String member_imei = LuluApplication.getInstance().getIMEI();
		
	}

	public static class GetInfoRes extends UniversalResponse {
		
		public List<Member> data;
		
	}
}
