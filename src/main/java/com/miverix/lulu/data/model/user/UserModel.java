/*
 * Holds one user's profile, guild, wallet and privacy data, filled by Jackson from the JSON keys
 * named in each @JsonProperty and stored through the Model base class, which stores only fields
 * marked @Column. The list fields have no @Column, so they travel only in JSON and Java
 * serialization. Several getters adjust what they return: rank, nickname, city, age and member
 * pics. Some of them also overwrite the field. The two convert methods build chat-side member
 * objects through these same getters, so their fallbacks reach chat too.
 */
package com.miverix.lulu.data.model.user;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.IMMember;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户实体模型
 * 
 */
public class UserModel extends Model implements Serializable {

	public String getStrdistance() {
		return strdistance;
	}

	public void setStrdistance(String strdistance) {
		this.strdistance = strdistance;
	}

	public long getUpMemberExp() {
		return upMemberExp;
	}

	public void setUpMemberExp(long upMemberExp) {
		this.upMemberExp = upMemberExp;
	}

	@JsonProperty("up_member_exp")
	@Column
	long upMemberExp;

	public long getMemberExp() {
		return memberExp;
	}

	public void setMemberExp(long memberExp) {
		this.memberExp = memberExp;
	}

	/**
	 * Distance also arrives in float form under "distance". This string is kept as sent, and
	 * nothing here converts one form into the other.
	 */
	@JsonProperty("strdistance")
	@Column
	String strdistance;

	@JsonProperty("member_exp")
	@Column
	long memberExp;

	/**
	 * The guild fields (id, name, description, image) are set independently. Only sociatyName
	 * decides whether getLevelNameInGroup treats the user as a guild member.
	 */
	@JsonProperty("sociaty_id")
	@Column
	int sociaty_id;

	public int getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(int sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	public String getBackground_image() {
		return background_image;
	}

	public void setBackground_image(String background_image) {
		this.background_image = background_image;
	}

	@JsonProperty("background_image")
	@Column
	String background_image;

	@JsonProperty("Member_Attention")
	private List<FocuseModel> focusList;

	public List<FocuseModel> getFocusList() {
		return focusList;
	}

	public String getSociaty_desc() {
		return sociaty_desc;
	}

	public void setSociaty_desc(String sociaty_desc) {
		this.sociaty_desc = sociaty_desc;
	}

	@JsonProperty("sociaty_desc")
	@Column
	String sociaty_desc;

	public void setFocusList(List<FocuseModel> focusList) {
		this.focusList = focusList;
	}

	public List<UserCircleModel> getPlagerNews() {
		return plagerNews;
	}

	public void setPlagerNews(List<UserCircleModel> plagerNews) {
		this.plagerNews = plagerNews;
	}

	@JsonProperty("PlagerNews")
	List<UserCircleModel> plagerNews;

	public String getSociaty_image() {
		return sociaty_image;
	}

	public void setSociaty_image(String sociaty_image) {
		this.sociaty_image = sociaty_image;
	}

	@JsonProperty("sociaty_image")
	@Column
	String sociaty_image;

	/**
	 * 钻石开关状态
	 */
	public int getDiamond_status() {
		return diamond_status;
	}

	public void setDiamond_status(int diamond_status) {
		this.diamond_status = diamond_status;
	}

	public int getScore_status() {
		return score_status;
	}

	public void setScore_status(int score_status) {
		this.score_status = score_status;
	}

	public int getGift_status() {
		return gift_status;
	}

	public void setGift_status(int gift_status) {
		this.gift_status = gift_status;
	}

	public int getVoucher_status() {
		return voucher_status;
	}

	public void setVoucher_status(int voucher_status) {
		this.voucher_status = voucher_status;
	}

	@JsonProperty("diamond_status")
	@Column
	int diamond_status;

	/**
	 * 积分开关状态
	 */
	@JsonProperty("score_status")
	@Column
	int score_status;
	/**
	 * 礼物开关状态
	 */
	@JsonProperty("gift_status")
	@Column
	int gift_status;
	/**
	 * 购物券开关状态
	 */
	@JsonProperty("voucher_status")
	@Column
	int voucher_status;

	/**
	 * This is a raw role code from "join_group_level". getLevelNameInGroup turns it into a title.
	 */
	@JsonProperty("join_group_level")
	@Column
	int levelInGroup;

	/**
	 * 得到在群组中的位置
	 */
	public int getLevelInGroup() {
		return levelInGroup;
	}

	/**
	 * 获取在公会中的职位名称
	 */

	public String getLevelNameInGroup() {
		// The result depends first on sociatyName and then on levelInGroup. A user with a role
		// code but no guild name still gets the "no guild" text.
		String str;
		if (sociatyName == null || TextUtils.isEmpty(sociatyName))
			return "该用户暂无加入任何公会";
		// Only -1, 5 and 10 have their own titles: president, vice president and administrator.
		// Any other code, for example 0 or 3, falls to the ordinary-member title.
		switch (getLevelInGroup()) {
		case -1:
			str = "会长";
			break;
		case 5:
			str = "副会长";
			break;
		case 10:
			str = "管理员";
			break;
		default:
			str = "普通成员";
			break;
		}

		return str;

	}

	public void setLevelInGroup(int levelInGroup) {
		this.levelInGroup = levelInGroup;
	}

	/**
	 * 头衔等级
	 * */
	@JsonProperty("member_rank")
	@Column
	int memberRank;

	/**
	 * The rank is clamped into 1..18 and the clamped value is written back into the field. For
	 * example, 0 becomes 1 and 25 becomes 18. After one call the original value is gone, and a
	 * later save stores the clamped rank.
	 */
	public int getMemberRank() {

		if (memberRank < 1) {
			memberRank = 1;
		}
		if (memberRank > 18) {
			memberRank = 18;
		}
		return memberRank;
	}

	public void setMemberRank(int memberRank) {
		this.memberRank = memberRank;
	}

	/**
	 * 真实姓名
	 * */
	@JsonProperty("member_real_name")
	@Column
	String memberRealName;

	public String getMemberRealName() {
		return memberRealName;
	}

	public void setMemberRealName(String memberRealName) {
		this.memberRealName = memberRealName;
	}

	/**
	 * 用户性别（1=男.2=女）
	 **/

	@JsonProperty("member_sex")
	@Column
	int memberSex = 2;

	public int getMemberSex() {
		return memberSex;
	}

	/**
	 * The code is mapped through getMemberSex: 1 gives male and 2 gives female, and any other
	 * value, such as 0, gives "undisclosed". The field starts at 2, so a model never filled from
	 * JSON reports female.
	 */
	public String getGenfer() {

		String str;
		switch (getMemberSex()) {
		case 1:
			str = "男";
			break;
		case 2:
			str = "女";
			break;
		default:
			str = "保密";
			break;
		}

		return str;
	}

	public void setMemberSex(int memberSex) {
		this.memberSex = memberSex;
	}

	/*
	 * 用户粉丝数
	 */
	@JsonProperty("member_fans")
	@Column
	int memberFans;

	public int getMemberFans() {
		return memberFans;
	}

	public void setMemberFans(int memberFans) {
		this.memberFans = memberFans;
	}

	/**
	 * 用户图片
	 */
	@JsonProperty("member_photo")
	@Column
	String memberPhoto;

	public String getMemberPhoto() {
		return memberPhoto;
	}

	public void setMemberPhoto(String memberPhoto) {
		this.memberPhoto = memberPhoto;
	}

	/**
	 * 用户形象照
	 */
	@JsonProperty("member_pics")
	List<MemberPics> memberPics;

	/*
	 * 用户手机号码
	 */
	@JsonProperty("member_mobile")
	@Column
	String memberMobile;

	/* 公会名称 */
	@JsonProperty("sociaty_name")
	@Column
	String sociatyName;

	public List<MemberPics> getMemberPics() {
		// A null list is replaced by a new empty list on every call. Items a caller adds to that
		// list are not kept in the model.
		return memberPics == null ? new ArrayList<MemberPics>() : memberPics;
	}

	public void setMemberPics(List<MemberPics> memberPics) {
		this.memberPics = memberPics;
	}

	public String getMemberMobile() {
		return memberMobile;
	}

	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}

	public String getSociatyName() {
		return sociatyName;
	}

	public void setSociatyName(String sociatyName) {
		this.sociatyName = sociatyName;
	}

	@JsonProperty("member_focus")
	@Column
	int memberFocus;

	public int getMemberFocus() {
		return memberFocus;
	}

	public void setMemberFocus(int memberFocus) {
		this.memberFocus = memberFocus;
	}

	/*
	 * 用户签名
	 */
	@JsonProperty("member_sign")
	@Column
	String memberSign;

	public String getMemberSign() {
		return memberSign;
	}

	public void setMemberSign(String memberSign) {
		this.memberSign = memberSign;
	}

	/*
	 * 用户玩的游戏
	 */
	@JsonProperty("member_game")
	List<MemberGame> memberGame;

	/**
	 * Unlike getMemberPics, this returns null when "member_game" was missing.
	 */
	public List<MemberGame> getMemberGame() {
		return memberGame;
	}

	public void setMemberGame(List<MemberGame> memberGame) {
		this.memberGame = memberGame;
	}

	/*
	 * 用户所在位置
	 */
	@JsonProperty("member_city")
	@Column
	String memberCity;

	/**
	 * A null city returns the fallback text without touching the field.
	 */
	public String getMemberCity() {
		if (memberCity == null) {
			return "无城市信息";
		}
		// The trimmed value is written back, so the getter changes stored state.
		memberCity = memberCity.trim();
		// Any value containing the substring "null", such as "null null", counts as missing. So
		// does a blank value, for example "  " after trimming.
		if (TextUtils.isEmpty(memberCity) || memberCity.contains("null")) {
			return "无城市信息";
		}

		return memberCity;
	}

	public void setMemberCity(String memberCity) {
		this.memberCity = memberCity;
	}

	/* 用户id */

	@JsonProperty("member_id")
	@Column
	long memberId;

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	/**
	 * 用户生日
	 */
	@JsonProperty("member_birthday")
	@Column
	long memberBirthday;

	public long getMemberBirthday() {
		return memberBirthday;
	}

	public void setMemberBirthday(long memberBirthday) {
		this.memberBirthday = memberBirthday;
	}

	/**
	 * 用户年龄
	 */
	@JsonProperty("member_age")
	@Column
	int memberAge;

	public int getMemberAge() {

		// A negative age reads as 0, but the field keeps the negative value.
		return memberAge < 0 ? 0 : memberAge;
	}

	public void setMemberAge(int memberAge) {
		this.memberAge = memberAge;
	}

	/**
	 * 用户昵称
	 */
	@JsonProperty("member_nick_name")
	@Column
	String memberNickName;

	public String getMemberNickName() {
		// An empty or null nickname is shown as "用户" followed by the id, so id 1024 gives
		// "用户1024". The field itself stays empty.
		return TextUtils.isEmpty(memberNickName) ? "用户" + memberId
				: memberNickName;
	}

	public void setMemberNickName(String memberNickName) {
		this.memberNickName = memberNickName;
	}

	/***
	 * 添加好友验证开关
	 */

	@JsonProperty("member_friend_check")
	@Column
	int memberFriendCheck;

	public int getMemberFriendCheck() {
		return memberFriendCheck;
	}

	public void setMemberFriendCheck(int memberFriendCheck) {
		this.memberFriendCheck = memberFriendCheck;
	}

	/***
	 * 用户钻石数
	 */
	@JsonProperty("diamond")
	@Column
	int diamond;

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	/***
	 * 用户积分
	 */
	@JsonProperty("score")
	@Column
	int score;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/***
	 * 用户购物券
	 */
	@JsonProperty("voucher")
	@Column
	long voucher;

	public long getVoucher() {
		return voucher;
	}

	public void setVoucher(long voucher) {
		this.voucher = voucher;
	}

	/***
	 * 用户礼物
	 */
	@JsonProperty("gift")
	@Column
	int gift;

	public int getGift() {
		return gift;
	}

	public void setGift(int gift) {
		this.gift = gift;
	}

	/***
	 * 附近的人动态权限
	 */

	@JsonProperty("member_browse_news")
	@Column
	int memberBrowseNews;

	public int getMemberBrowseNews() {
		return memberBrowseNews;
	}

	public void setMemberBrowseNews(int memberBrowseNews) {
		this.memberBrowseNews = memberBrowseNews;
	}

	/***
	 * 附近的人图集权限
	 */
	@JsonProperty("member_browse_photo")
	@Column
	int memberBrowsePhoto;

	public int getMemberBrowsePhoto() {
		return memberBrowsePhoto;
	}

	public void setMemberBrowsePhoto(int memberBrowsePhoto) {
		this.memberBrowsePhoto = memberBrowsePhoto;
	}

	/***
	 * 黑名单禁止接收信息开关
	 */

	@JsonProperty("member_rejectfriend_check")
	@Column
	int memberRejectfriendCheck;

	public int getMemberRejectfriendCheck() {
		return memberRejectfriendCheck;
	}

	public void setMemberRejectfriendCheck(int memberRejectfriendCheck) {
		this.memberRejectfriendCheck = memberRejectfriendCheck;
	}

	/***
	 * 附近的人权限
	 */
	@JsonProperty("is_browse_photo")
	@Column
	int isBrowsePhoto;

	public int getIsBrowsePhoto() {
		return isBrowsePhoto;
	}

	public void setIsBrowsePhoto(int isBrowsePhoto) {
		this.isBrowsePhoto = isBrowsePhoto;
	}

	@JsonProperty("is_browse_news")
	@Column
	int isBrowseNews;

	public int getIsBrowseNews() {
		return isBrowseNews;
	}

	public void setIsBrowseNews(int isBrowseNews) {
		this.isBrowseNews = isBrowseNews;
	}

	/** 用户离自己的距离 */
	@JsonProperty("distance")
	@Column
	float distance;

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/** 用户上次修改坐标 */
	@JsonProperty("coord_edit_time")
	@Column
	long coordEditTime;

	public long getCoordEditTime() {
		return coordEditTime;
	}

	public void setCoordEditTime(long coordEditTime) {
		this.coordEditTime = coordEditTime;
	}

	/** 关注 */
	@JsonProperty("is_attention")
	@Column
	int isAttention;

	public int getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(int isAttention) {
		this.isAttention = isAttention;
	}

	/**
	 * The text is made of the distance, the unit 千米 and a time phrase.
	 */
	public String getRange() {
		String time = "1分钟前";
		// A coordEditTime of zero or less counts as "never set" and keeps the fixed "1分钟前" text
		// instead of calling DateUtil.
		if (coordEditTime > 0) {
			time = DateUtil.getDiffTime(getCoordEditTime());
		}
		// The float is joined with Java's default float formatting, so 3 shows as "3.0千米  1分钟前".
		return getDistance() + "千米" + "  " + time;
	}

	/**
	 * 得到聊天发送对象
	 */
	public MemberModel convertToMemberModel() {

		// Nickname goes through its getter, so the "用户"+id fallback reaches chat. The real name
		// and signature are passed as stored, which may be null.
		MemberModel member = new MemberModel();

		member.setMemberId(getMemberId());
		member.setMemberRealName(getMemberRealName());
		member.setMemberNickName(getMemberNickName());
		// The mark name is always cleared to an empty string.
		member.setMemberMarkName("");
		member.setMemberAvatar(getMemberPhoto());
		member.setMemberSign(getMemberSign());

		return member;

	}

	/**
	 * Carries only id, display name and avatar. The name is the nickname getter's result,
	 * including its fallback.
	 */
	public IMMember convertToIMMember() {

		IMMember member = new IMMember();

		member.setMemberId(getMemberId());

		member.setMemberName(getMemberNickName());

		member.setMemberAvatar(getMemberPhoto());

		return member;
	}

}
