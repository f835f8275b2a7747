/*
 * Posts a feedback text with a member id to the "common.insertContent" method. The request holds
 * both values as public strings the caller must set, and the reply class adds no fields to
 * UniversalResponse.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
 * 
 * 意见反馈
 *
 */
public class FeedbackRequest extends PostToJsonQueue<FeedbackRequest.GetModeReq, FeedbackRequest.GetModeRes> {

	public FeedbackRequest() {
		super("common.insertContent", NetHelper.RequestType.POST);
	}

	public static class GetModeReq extends UniversalRequest {
		
		/**
		 * Stays null unless the caller assigns it, because nothing here fills it in.
		 */
		public String offreturn_content;
		
		public String member_id;

	}

	public static class GetModeRes extends UniversalResponse {

	}
}
