/*
 * Logs a member in with a real name and password through the "member.normalLogin" method. Both
 * fields are plain strings with no defaults, and the reply's data is a list of Member, so the
 * member comes back inside a list rather than as a single object.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 
 * -普通登录
 * 标识：member
 * 方法：normalLogin
 * 
 * 参数说明
 *	@member_real_name 用户真实姓名
 *	@member_password 用户密码
 *
 */

public class NormalLoginReqeust extends PostToJsonQueue<NormalLoginReqeust.GetNormalLoginReq, NormalLoginReqeust.GetNormalLoginRes> {

	public NormalLoginReqeust() {
		super("member.normalLogin", NetHelper.RequestType.POST);
	}

	public static class GetNormalLoginReq extends UniversalRequest {
		
		public String member_real_name;
		
		public String member_password;
		
	}

	public static class GetNormalLoginRes extends UniversalResponse {
		
		public List<Member> data;
		
	}
}
