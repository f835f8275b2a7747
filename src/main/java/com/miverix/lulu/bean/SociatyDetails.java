/*
 * Holds one guild's detail record as plain fields, each with a getter and setter, and adds no
 * logic of its own. It extends Bean and implements Serializable, so its values can be written out
 * and read back by Java serialization. Counts, flags and ordering weights are ints; the owner id
 * and the time are longs; names, text and image values are Strings. Nothing here checks a value or
 * keeps two fields consistent, so any range or agreement between fields must be enforced by
 * whoever fills the object.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * 公会详细信息实体
 */
public class SociatyDetails extends Bean implements Serializable {

	/**
	 * Fixed at 1, so serialized forms written by one build still read in another. Change it only
	 * when older serialized data should be refused.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 该公会拥有者用户名
	 */
	private String sociaty_owner_nick;

	/**
	 * 判断用户是否属于该公会,0不属于,1是member,2是manager,3是owner
	 */
	private int member_level;
	/**
	 * 公会门牌号
	 */
	private int sociaty_short_id;

	/**
	 * A String owner value, kept separate from the numeric sociaty_owner and the
	 * sociaty_owner_nick text. Each one is set independently.
	 */
	private String sociaty_real_owner;

	/**
	 * 兴趣公会
	 */
	private int sociaty_interest;

	/**
	 * 热门公会
	 */
	private int sociaty_hot;

	/**
	 * 权重排序
	 */
	private int sociaty_sort_order;

	/**
	 * 公会公告
	 */
	private String sociaty_notice;

	/**
	 * Raw int flag. No value range is enforced, so any int passed to the setter is kept.
	 */
	private int sociaty_verify;

	/**
	 * 公会名字颜色
	 */
	private int sociaty_name_color;

	/**
	 * A String color, distinct from the int sociaty_name_color above. Neither is derived from the
	 * other, and each has its own getter and setter.
	 */
	private String sociaty_color;

	/**
	 * Holds the count exactly as it was given. It is not recomputed from any member data, and only
	 * its setter changes it.
	 */
	private int sociaty_member_count;

	/**
	 * Stored as a long. Its unit is not fixed by this class, so check how the source fills it
	 * before doing arithmetic with other time values.
	 */
	private long sociaty_time;

	private String sociaty_name;

	/**
	 * 公会简介
	 */
	private String sociaty_desc;

	/**
	 * logo顶部
	 */
	private String sociaty_banner;

	/**
	 * 活跃用户
	 */
	private int sociaty_rank;

	/**
	 * 公会logo:(52x52，200x200)
	 */
	private String sociaty_image;

	/**
	 * Numeric owner id, held as a long. The String owner fields above are separate values.
	 */
	private long sociaty_owner;
	/**
	 * 营业额
	 */
	private int gift_num;

	public String getSociaty_color() {
		return sociaty_color;
	}

	public void setSociaty_color(String sociaty_color) {
		this.sociaty_color = sociaty_color;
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

	public int getSociaty_name_color() {
		return sociaty_name_color;
	}

	public void setSociaty_name_color(int sociaty_name_color) {
		this.sociaty_name_color = sociaty_name_color;
	}

	/**
	 * Returns the stored count as is; zero is also the default when the count was never set.
	 */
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

	public long getSociaty_time() {
		return sociaty_time;
	}

	public void setSociaty_time(long sociaty_time) {
		this.sociaty_time = sociaty_time;
	}

	public String getSociaty_desc() {
		return sociaty_desc;
	}

	public void setSociaty_desc(String sociaty_desc) {
		this.sociaty_desc = sociaty_desc;
	}

	/**
	 * Returns the long owner id, so callers storing it in an int must narrow it explicitly.
	 */
	public long getSociaty_owner() {
		return sociaty_owner;
	}

	public void setSociaty_owner(int sociaty_owner) {
		this.sociaty_owner = sociaty_owner;
	}

	/**
	 * Returns the level described on the field. Nothing here confines it to 0 through 3, so
	 * callers should treat other values as possible.
	 */
	public int getMember_level() {
		return member_level;
	}

	public void setMember_level(int member_level) {
		this.member_level = member_level;
	}

	public String getSociaty_owner_nick() {
		return sociaty_owner_nick;
	}

	public void setSociaty_owner_nick(String sociaty_owner_nick) {
		this.sociaty_owner_nick = sociaty_owner_nick;
	}

	public String getSociaty_notice() {
		return sociaty_notice;
	}

	public void setSociaty_notice(String sociaty_notice) {
		this.sociaty_notice = sociaty_notice;
	}

	public int getSociaty_rank() {
		return sociaty_rank;
	}

	public void setSociaty_rank(int sociaty_rank) {
		this.sociaty_rank = sociaty_rank;
	}

	public String getSociaty_banner() {
		return sociaty_banner;
	}

	public void setSociaty_banner(String sociaty_banner) {
		this.sociaty_banner = sociaty_banner;
	}

	public int getSociaty_verify() {
		return sociaty_verify;
	}

	public void setSociaty_verify(int sociaty_verify) {
		this.sociaty_verify = sociaty_verify;
	}

	/**
	 * The weight is only stored and returned; no ordering in this class reads it.
	 */
	public int getSociaty_sort_order() {
		return sociaty_sort_order;
	}

	public void setSociaty_sort_order(int sociaty_sort_order) {
		this.sociaty_sort_order = sociaty_sort_order;
	}

	public int getSociaty_interest() {
		return sociaty_interest;
	}

	public void setSociaty_interest(int sociaty_interest) {
		this.sociaty_interest = sociaty_interest;
	}

	public int getSociaty_hot() {
		return sociaty_hot;
	}

	public void setSociaty_hot(int sociaty_hot) {
		this.sociaty_hot = sociaty_hot;
	}

	public String getSociaty_real_owner() {
		return sociaty_real_owner;
	}

	public void setSociaty_real_owner(String sociaty_real_owner) {
		this.sociaty_real_owner = sociaty_real_owner;
	}

	/**
	 * An int id kept apart from the long owner id; both are only copied in and out.
	 */
	public int getSociaty_short_id() {
		return sociaty_short_id;
	}

	public void setSociaty_short_id(int sociaty_short_id) {
		this.sociaty_short_id = sociaty_short_id;
	}

}
