/*
 * Creates an account from a user name and password through the "member.normalRegister" method,
 * with a second password field for confirmation. The caller sets member_name, password and
 * re_password, and BID comes from the application's channel id. The reply returns only a string in
 * data, not a Member as member.register does.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
   @member_name  用户名
	@password 密码
	@re_password 确认密码
	@BID 渠道ID
 * 普通注册
 *
 */

public class NormalRegisterRequest extends PostToJsonQueue<NormalRegisterRequest.GetNormalRegisterReq, NormalRegisterRequest.GetNormalRegisterRes> {

	public NormalRegisterRequest() {
		super("member.normalRegister", NetHelper.RequestType.POST);
	}

	public static class GetNormalRegisterReq extends UniversalRequest {
		
		public String member_name;
		
		public String password;
		
		/**
		 * Nothing in this class compares it with password; both fields carry whatever the caller
		 * set.
		 */
		public String re_password;
		
		public String BID = LuluApplication.getInstance().getChannelId();

	}

	public static class GetNormalRegisterRes extends UniversalResponse {

		public String data;
		
	}
}
