/*
 * Requests the gifts a member has claimed through the "member.getOwnGift" method, and each entry
 * in the reply's data list is a GiftContent. The only parameter, member_id, defaults to the id
 * held by GlobalData.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.entities.GiftContent;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

/**
 * 
 * 
 * 用户——已领取礼包列表接口
 * 标识：member
 * 方法：getOwnGift
 * @member_id 用户ID
 *
 */
public class GetMemberGetdGiftRequest extends PostToJsonQueue<GetMemberGetdGiftRequest.GetMemberGetdGiftReq, GetMemberGetdGiftRequest.GetMemberGetedGiftRes>  {

	public GetMemberGetdGiftRequest() {
		super("member.getOwnGift", NetHelper.RequestType.POST);
	}
	
	public static class GetMemberGetdGiftReq extends UniversalRequest {
		
		/**
		 * Evaluated for each request object at construction. Because the field is public, the
		 * caller can still overwrite it.
		 */
		public String member_id = GlobalData.getInstance().getMemberId();
		
	}

	public static class GetMemberGetedGiftRes extends UniversalResponse {
		
		public List<GiftContent> data;
		
	}
}
