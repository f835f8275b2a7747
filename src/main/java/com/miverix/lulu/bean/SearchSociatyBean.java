/*
 * Holds one sociaty search result as private fields with getters and setters and no other logic.
 * sociaty_id is a long here, while InterestSociaty uses an int for the same name, so copying
 * between them needs a narrowing cast that can lose high bits. Counts are ints defaulting to 0;
 * strings default to null.
 */
package com.miverix.lulu.bean;

public class SearchSociatyBean {

	//社团Id
	private long sociaty_id;

	//社团名称
	private String sociaty_name;

	//社团头像
	private String sociaty_image;

	//社团人数
	private int sociaty_member_count;

	//礼包数
	private int gift_num;

	//社团公告
	private String sociaty_notice;

	private String sociaty_desc;

	public long getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	public String getSociaty_name() {
		return sociaty_name;
	}

	public void setSociaty_name(String sociaty_name) {
		this.sociaty_name = sociaty_name;
	}

	public String getSociaty_image() {
		return sociaty_image;
	}

	public void setSociaty_image(String sociaty_image) {
		this.sociaty_image = sociaty_image;
	}

	public int getSociaty_member_count() {
		return sociaty_member_count;
	}

	public void setSociaty_member_count(int sociaty_member_count) {
		this.sociaty_member_count = sociaty_member_count;
	}

	public int getGift_num() {
		return gift_num;
	}

	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}

	public String getSociaty_notice() {
		return sociaty_notice;
	}

	public void setSociaty_notice(String sociaty_notice) {
		this.sociaty_notice = sociaty_notice;
	}

	public String getSociaty_desc() {
		return sociaty_desc;
	}

	public void setSociaty_desc(String sociaty_desc) {
		this.sociaty_desc = sociaty_desc;
	}
}
