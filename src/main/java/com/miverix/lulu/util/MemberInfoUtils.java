/*
 * Picks display text for members: a name that falls back from nickname to mobile number to member
 * id, where "0" counts as empty, and a default signature when none is set.
 */
package com.miverix.lulu.util;

import android.text.TextUtils;

import com.miverix.lulu.entities.Member;

public class MemberInfoUtils {

	public static String getMemberNickName(Member member){
		String nickName;
		if(TextUtils.isEmpty(member.getMember_nick_name()) || member.getMember_nick_name().equals("0")){
			if(TextUtils.isEmpty(member.getMember_mobile()) || member.getMember_mobile().equals("0")){
				nickName = member.getMember_id();
			}else{
				nickName = member.getMember_mobile();
			}
		}else{
			nickName = member.getMember_nick_name();
		}
		return nickName;
	}
	
	public static String getMemberSign(String memberSign){
		String sign;
		if(!TextUtils.isEmpty(memberSign)){
			sign = memberSign;
		}else{
			sign = "这个家伙很懒,什么都没有留下";
		}
		return sign;
	}
	
}
