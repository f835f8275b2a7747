/*
 * Looks up interest details for one game through the "member.getInterestByGameId" method. The game
 * id is the only parameter and has no default, and the reply's data field is a list of
 * InterestDetailBean.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.imp.InterestDetailBean;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 
 * @game_id 游戏id
 * 游戏兴趣详细
 *
 */

public class InterestDetailReques extends PostToJsonQueue<InterestDetailReques.InterestDetailReq, InterestDetailReques.InterestDetailRes> {

	public InterestDetailReques() {
		super("member.getInterestByGameId", NetHelper.RequestType.POST);
	}

	public static class InterestDetailReq extends UniversalRequest {
		
		public String game_id;

	}

	public static class InterestDetailRes extends UniversalResponse {
		
		public List<InterestDetailBean> data;
		
	}
}
