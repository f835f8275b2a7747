/*
 * Loads a member's posts through the "member.getMemberPost" method, and the reply's data field is
 * a list of Post. Unlike the gift and focus-game requests, member_id has no default here and stays
 * null until the caller sets it.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 
 * 
 * -获取用户帖子信息  
 * 标识：member
 * 方法：getMemberPost
 * @member_id 用户ID
 *
 */
public class GetMemberPostRequest extends
		PostToJsonQueue<GetMemberPostRequest.GetPostMemberReq, GetMemberPostRequest.GetPostMemberRes> {

	public GetMemberPostRequest() {
		super("member.getMemberPost", NetHelper.RequestType.POST);
	}

	public static class GetPostMemberReq extends UniversalRequest {
		
		public String member_id;
		
	}

	public static class GetPostMemberRes extends UniversalResponse {

		public List<Post> data;
		
	}
}
