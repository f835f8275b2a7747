/*
 * Finds members by nickname through the "member.getIdByNick" method. The nickname is the only
 * parameter, and the reply's data is a list of Member, so it may hold any number of members,
 * including none.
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
 * 
 *  通过昵称 查找用户
 *
 */

public class SearchMemberByNickRequest extends PostToJsonQueue<SearchMemberByNickRequest.GetMemberReq, SearchMemberByNickRequest.GetMemberRes>  {

	public SearchMemberByNickRequest() {
		super("member.getIdByNick", NetHelper.RequestType.POST);
	}

	public static class GetMemberReq extends UniversalRequest {
		
		public String nick;

	}

	public static class GetMemberRes extends UniversalResponse {

		public List<Member> data;
		
	}
}
