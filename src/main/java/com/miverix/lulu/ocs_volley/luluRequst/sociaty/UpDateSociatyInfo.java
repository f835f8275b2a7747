/*
 * Sends a guild's editable details to the "sociaty.updateInfo" method by POST, with the superclass
 * typed on the request and reply classes declared here. The request copies its nine public string
 * fields from a Guild in its constructor, so it carries a snapshot of that Guild as it was when
 * built. The reply exposes a single string data field.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
 * 修改公会信息
 * 
 * @sociaty_image 图标
 * @sociaty_banner 头部背景
 * @sociaty_notice 公会公告
 * @sociaty_desc  公会描述
 */
public class UpDateSociatyInfo extends
		PostToJsonQueue<UpDateSociatyInfo.UpdateSociatyInfoReq, UpDateSociatyInfo.UpdateSociatyInfoRes> {

	public UpDateSociatyInfo() {
		// The method name and POST type are fixed here, so every instance targets the same
		// endpoint.
		super("sociaty.updateInfo", NetHelper.RequestType.POST);
	}

	public static class UpdateSociatyInfoReq extends UniversalRequest {

		public String sociaty_banner;

		public String sociaty_id;

		public String sociaty_image;

		public String sociaty_name;

		public String sociaty_notice;

		public String sociaty_rank;

		public String sociaty_desc;

		public String sociaty_verify;

		public String sociaty_owner;

		/**
		 * The first line dereferences guild, so a null Guild throws NullPointerException.
		 * Reassigning fields on the Guild afterwards does not change this request, since each
		 * field keeps the string reference read here.
		 */
		public UpdateSociatyInfoReq(Guild guild) {
			this.sociaty_banner = guild.getSociaty_banner();
			this.sociaty_id = guild.getSociaty_id();
			this.sociaty_image = guild.getSociaty_image();
			this.sociaty_name = guild.getSociaty_name();
			this.sociaty_notice = guild.getSociaty_notice();
			this.sociaty_rank = guild.getSociaty_rank();
			this.sociaty_desc = guild.getSociaty_desc();
			this.sociaty_verify = guild.getSociaty_verify();
			this.sociaty_owner = guild.getSociaty_owner();
		}

	}

	public static class UpdateSociatyInfoRes extends UniversalResponse {

		public String data;

	}
}
