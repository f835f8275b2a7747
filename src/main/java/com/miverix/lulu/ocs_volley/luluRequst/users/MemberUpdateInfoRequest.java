/*
 * Sends edited profile fields to the "member.updateInfo" method and receives a single Member in
 * data. The request can only be built from a Member: its constructor copies eight profile strings
 * from it into public fields, fixing their values at construction. The reply's data uses the same
 * Member entity that supplied the input.
 */
package com.miverix.lulu.ocs_volley.luluRequst.users;

import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 
 * -修改会员信息
 * 标识：member
 * 方法：updateInfo
 * @member_id 用户ID
 * @member_real_name 真实姓名
 * @member_rank 排名
 * @member_sign 会员签名
 * @member_sex 性别
 * @member_birthday 生日
 * @member_nick_name 昵称
 * @member_photo 头像
 * 
 */
public class MemberUpdateInfoRequest extends PostToJsonQueue<MemberUpdateInfoRequest.MemberUpdateInfoReq, MemberUpdateInfoRequest.MemberUpdateInfoRes> {

	public MemberUpdateInfoRequest() {
		super("member.updateInfo", NetHelper.RequestType.POST);
	}

	public static class MemberUpdateInfoReq extends UniversalRequest {
		
		public String  member_id;
		
		public String member_real_name;
		
		public String member_rank;
		
		public String member_sign;
		
		public String member_sex;
		
		public String member_birthday;
		
		public String member_nick_name;
		
		public String member_photo;
		
		/**
		 * Only the constructor reads this private reference, as the source of the copies below.
		 */
		private Member mUserInfo;
		
		/**
		 * A null userInfo throws NullPointerException at the first getter call. Any profile field
		 * added to this class must also be copied here, or it stays null.
		 */
		public MemberUpdateInfoReq(Member userInfo) {
			this.mUserInfo = userInfo;
			this.member_id = mUserInfo.getMember_id();
			this.member_real_name = mUserInfo.getMember_real_name();
			this.member_rank = mUserInfo.getMember_rank();
			this.member_sign = mUserInfo.getMember_sign();
			this.member_sex = mUserInfo.getMember_sex();
			this.member_birthday = mUserInfo.getMember_birthday();
			this.member_nick_name = mUserInfo.getMember_nick_name();
			this.member_photo = mUserInfo.getMember_photo();
		}

	}

	public static class MemberUpdateInfoRes extends UniversalResponse {
		
		public Member data;
		
	}
}
