/*
 * Carries the nine values a third-party login needs and, on execute, passes them in constructor
 * order to LoginManager.loginThird, returning its result without checking any of them.
 */
package com.miverix.lulu.data.action.login;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.login.LoginManager;

import java.io.Serializable;

/**
 * 
 * 第三方登录
 *
 */
public class LoginThirdAction implements Action{
	/**
	 * third_id：用户在网站上生成的唯一ID
	 */
	String third_id;
	/**
	 * third_type:用户登录网站类型：微信：wx sina：新浪微博 qq：qq
	 */
	String third_type;
	/**
	 * member_photo:用户头像
	 */
	String member_photo;
	/**
	 * member_nick_name:用户的昵称
	 */
	String member_nick_name;
	/**
	 *member_sex: 用户的性别 1：男 0：女
	 */
	String member_sex;
	/**
	 * member_mobile:手机号码
	 */
	String member_mobile;
	/**
	 * 验证码
	 * */
	String mobile_code;
	/**
	 * key_code：经过验证码验证状态   =0已验证   非0 未验证
	 */
	String key_code;

	/**
	 * app版本号
	 */
	String version;
	
	/**
	 * Leaves all nine strings null; since the fields are package-private, code in this package
	 * could fill them before execute.
	 */
	public LoginThirdAction() {
		super();
	}

	/**
	 * Parameter order must match the field order here and the argument order in execute, because
	 * every value is a String and a swap would compile without error.
	 */
	public LoginThirdAction(String third_id, String third_type,
			String member_photo, String member_nick_name, String member_sex,
			String member_mobile,String mobile_code, String key_code,String version) {
		super();
		this.third_id = third_id;
		this.third_type = third_type;
		this.member_photo = member_photo;
		this.member_nick_name = member_nick_name;
		this.member_sex = member_sex;
		this.member_mobile = member_mobile;
		this.mobile_code = mobile_code;
		this.key_code = key_code;
		this.version = version;
	}



	@Override
	public Serializable execute() throws Exception {
		return LoginManager.loginThird(third_id, third_type, member_photo, member_nick_name,
				member_sex, member_mobile,mobile_code, key_code,version);
	}

}
