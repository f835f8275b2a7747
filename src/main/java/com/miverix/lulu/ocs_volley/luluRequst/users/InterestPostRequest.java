/*
 * Fetches a member's game interests through the "member.getInterestByMemberId" method, the
 * per-member counterpart of the game-id lookup. member_id has no default, so it stays null unless
 * set, and the reply's data is a list of InterestBean.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.imp.InterestBean;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 
 * @member_id 用户ID
 * 
 * 游戏兴趣
 *
 */

public class InterestPostRequest extends PostToJsonQueue<InterestPostRequest.InterestReq, InterestPostRequest.InterestRes>  {

	public InterestPostRequest() {
		super("member.getInterestByMemberId", NetHelper.RequestType.POST);
	}

	public static class InterestReq extends UniversalRequest {
		
		public String member_id;

	}

	public static class InterestRes extends UniversalResponse {

		public List<InterestBean> data;
		
	}
}
