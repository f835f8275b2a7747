package com.miverix.lulu.bean;

/**
 * sign_member and member_level are int, so they read as 0 until set. Nickname and photo read as
 * null until set.
 */
public class UserSignIn {
	private int sign_member;
	private String member_nick_name;
	private String member_photo;
	private int member_level;
	public int getSign_member() {
		return sign_member;
	}
	public void setSign_member(int sign_member) {
		this.sign_member = sign_member;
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
	public int getMember_level() {
		return member_level;
	}
	public void setMember_level(int member_level) {
		this.member_level = member_level;
	}

	// The sign-in list of version B's UserSignInActivity names the same member by name and image
	// (shown as nick name and photo), besides its id, authentication, row index and identities.
	private int id;
	private int authentication;
	private int index;
	private java.util.List<com.miverix.lulu.ui.utils.ApiRequest> honour_array;
	public void setId(int id) {
		this.id = id;
	}
	public void setAuthentication(int authentication) {
		this.authentication = authentication;
	}
	public void setName(String name) {
		this.member_nick_name = name;
	}
	public void setImage(String image) {
		this.member_photo = image;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setHonour_array(java.util.List<com.miverix.lulu.ui.utils.ApiRequest> honour_array) {
		this.honour_array = honour_array;
	}
}
