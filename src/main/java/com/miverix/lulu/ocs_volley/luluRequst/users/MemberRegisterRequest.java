/*
 * Registers a member by phone and password through the "member.register" method. The caller fills
 * in phone and password, and the channel id is read from the application instance when the request
 * is built. The reply's data holds one Member rather than a list.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
 * -用户注册接口
 * 标识：member
 * 方法：register
 * 
 * 参数说明
 *	@phone  电话
 *	@password 密码
 *	@BID 渠道
 * 
 */

public class MemberRegisterRequest extends PostToJsonQueue<MemberRegisterRequest.GetMemberRegisterReq, MemberRegisterRequest.GetMemberRegisterRes> {

	public MemberRegisterRequest() {
		super("member.register", NetHelper.RequestType.POST);
	}

	public static class GetMemberRegisterReq extends UniversalRequest {
		
		public String phone;
		
		public String password;
		
		/**
		 * Uses the same channel source as the other requests here that carry BID.
		 */
		public String BID = LuluApplication.getInstance().getChannelId();

	}

	public static class GetMemberRegisterRes extends UniversalResponse {

		public Member data;
		
	}
}
