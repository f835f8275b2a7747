/*
 * Searches members through the "member.searchMember" method by member id, sex and game name, each
 * a public string left null unless set. The reply's data holds one Member rather than a list.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
 * 
 * 搜索用户
 *
 */

public class SearchMemberRequest extends PostToJsonQueue<SearchMemberRequest.GetSearchMemberReq, SearchMemberRequest.GetSearchMemberRes>  {

	public SearchMemberRequest() {
		super("member.searchMember", NetHelper.RequestType.POST);
	}
	
	/**
	 * Returns true unconditionally, which turns on whatever debug behaviour the superclass ties to
	 * getDebug for this request class alone.
	 */
	@Override
	public boolean getDebug() {
		return true;
	}

	public static class GetSearchMemberReq extends UniversalRequest {
		
		public String member_id;
		
		public String member_sex;
		
		public String game_cname;
		
	}

	public static class GetSearchMemberRes extends UniversalResponse {

		public Member data;
		
	}
}
