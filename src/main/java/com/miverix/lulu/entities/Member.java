/*
 * Holds one member's profile as strings and is mapped by ORMLite to the table _tmp_member, with
 * one column per field under the same name plus a generated long key _id. Every accessor reads or
 * writes its field directly, except the rank and sign setters, which ignore null or empty input
 * and so keep whatever was stored before. The class is Serializable with a fixed version, so Java
 * serialization can write and read whole instances.
 */
package com.miverix.lulu.entities;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;

/**
 * 成员实体类
 */

@DatabaseTable(tableName = "_tmp_member")
public class Member implements Serializable,INoProguard {

	/**
	 * Fixed at 1, so serialized forms stay readable across builds while the field layout stays
	 * compatible; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite assigns this key on insert; a new object holds the long default 0 until it is
	 * created, and this column, not member_id, is the table's row key.
	 */
	@DatabaseField(generatedId = true)
	private long _id;

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	/**
	 * 职业积分
	 */
	@DatabaseField(columnName = "member_coin")
	private String member_coin;
	/**
	 * 手机号码
	 */
	@DatabaseField(columnName = "member_mobile")
	private String member_mobile;
	/**
	 * 注册时间
	 */
	@DatabaseField(columnName = "member_add_time")
	private String member_add_time;
	/**
	 * 密码
	 */
	@DatabaseField(columnName = "member_password")
	private String member_password;
	/**
	 * 成员ID
	 */
	@DatabaseField(columnName = "member_id")
	private String member_id;
	/**
	 * 真实姓名
	 */
	@DatabaseField(columnName = "member_real_name")
	private String member_real_name;
	/**
	 * 用户等级
	 */
	@DatabaseField(columnName = "member_rank")
	private String member_rank;
	/**
	 * 个性签名
	 */
	@DatabaseField(columnName = "member_sign")
	private String member_sign;
	/**
	 * 性别
	 */
	@DatabaseField(columnName = "member_sex")
	private String member_sex;
	/**
	 * 成员生日
	 */
	@DatabaseField(columnName = "member_birthday")
	private String member_birthday;
	
	/**
	 * 成员昵称
	 */
	@DatabaseField(columnName = "member_nick_name")
	private String member_nick_name;
	/**
	 *成员头像
	 */
	@DatabaseField(columnName = "member_photo")
	private String member_photo;
	/**
	 *成员用户名
	 */
	@DatabaseField(columnName = "member_name")
	private String member_name;

	/**
	 * Every value here, coin count and rank included, is kept as text, so callers that need
	 * numbers must parse them.
	 */
	public String getMember_coin() {
		return member_coin;
	}

	public void setMember_coin(String member_coin) {
		this.member_coin = member_coin;
	}

	public String getMember_mobile() {
		return member_mobile;
	}

	public void setMember_mobile(String member_mobile) {
		this.member_mobile = member_mobile;
	}

	public String getMember_add_time() {
		return member_add_time;
	}

	public void setMember_add_time(String member_add_time) {
		this.member_add_time = member_add_time;
	}

	public String getMember_password() {
		return member_password;
	}

	public void setMember_password(String member_password) {
		this.member_password = member_password;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getMember_real_name() {
		return member_real_name;
	}

	public void setMember_real_name(String member_real_name) {
		this.member_real_name = member_real_name;
	}

	public String getMember_rank() {
		return member_rank;
	}

	/**
	 * Null or empty input is ignored and the earlier rank stays in place. Any other value is
	 * stored as given: "3" stores "3", and "0" stores "0" through the second branch.
	 */
	public void setMember_rank(String member_rank) {
		if(!TextUtils.isEmpty(member_rank)){
			if(!member_rank.equals("0")){
				this.member_rank = member_rank;
			}else{
				this.member_rank = "0";
			}
		}
	}

	public String getMember_sign() {
		return member_sign;
	}

	/**
	 * Null or empty input is ignored and the earlier sign stays. The value "0" is not stored but
	 * replaced with a fixed Chinese placeholder sentence, so after this setter runs the field
	 * never holds "0"; other text, such as "hi", is stored as given.
	 */
	public void setMember_sign(String member_sign) {
		if (!TextUtils.isEmpty(member_sign)) {
			if (!member_sign.equals("0")) {
				this.member_sign = member_sign;
			} else {
				this.member_sign = "这家伙很懒,什么都没有留下";
			}
		}
	}

	public String getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}

	public String getMember_birthday() {
		return member_birthday;
	}

	public void setMember_birthday(String member_birthday) {
		this.member_birthday = member_birthday;
	}
	
	

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}
}
