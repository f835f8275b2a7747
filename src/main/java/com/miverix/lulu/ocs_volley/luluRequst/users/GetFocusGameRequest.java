/*
 * Asks the "member.getFocusGame" method for the games a member focuses on, and the reply's data
 * field is a list of Game. The request needs no setup from the caller, because both of its fields
 * are filled from app-wide singletons when the object is created.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

/**
 * 
 * 
 * -获取用户聚焦游戏  
 * 标识：member
 * 方法：getFocusGame
 * @member_id 用户ID
 * @BID 渠道
 *
 */

public class GetFocusGameRequest extends
		PostToJsonQueue<GetFocusGameRequest.GetFocusGameReq, GetFocusGameRequest.GetFocusGameRes> {

	public GetFocusGameRequest() {
		super("member.getFocusGame", NetHelper.RequestType.POST);
	}

	public static class GetFocusGameReq extends UniversalRequest {
		
		/**
		 * Read from GlobalData at construction, so a request built before the member id is set
		 * keeps that earlier value.
		 */
		public String member_id = GlobalData.getInstance().getMemberId();
		
		/**
		 * The channel id is taken from the application instance at construction time.
		 */
		public String BID = LuluApplication.getInstance().getChannelId();
		
	}

	public static class GetFocusGameRes extends UniversalResponse {

		public List<Game> data;
		
	}
}
