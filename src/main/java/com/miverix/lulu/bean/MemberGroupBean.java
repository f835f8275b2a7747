/*
 * Holds one group row for a member, with getters and setters for every field, and orders rows by
 * itemType. It is Serializable with a fixed serialVersionUID of 1. Most values are Strings,
 * including ids, levels and group_master, while group_number, itemType and itemTitle are ints. The
 * String constants hold role and list codes whose numeric values ascend as -1, 10, 20, 100.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

public class MemberGroupBean implements Serializable, Comparable<MemberGroupBean>{

	/**
	 *会员群
	 */
	private static final long serialVersionUID = 1L;

	private String group_id;

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	private String group_name;

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	private String group_icon;

	public String getGroup_icon() {
		return group_icon;
	}

	public void setGroup_icon(String group_icon) {
		this.group_icon = group_icon;
	}

    /**
     * A String here, while Group keeps the same-named value as a long.
     */
    private String group_server_id;

    public String getGroup_server_id() {
        return group_server_id;
    }

    public void setGroup_server_id(String group_server_id) {
        this.group_server_id = group_server_id;
    }



	private int group_number;

	public int getGroup_number() {
		return group_number;
	}

	public void setGroup_number(int group_number) {
		this.group_number = group_number;
	}

	private String group_level;

	public String getGroup_level() {
		return group_level;
	}

	public void setGroup_level(String group_level) {
		this.group_level = group_level;
	}
	/**
	 * Read by compareTo and the only field that affects sort order; it defaults to 0.
	 */
	private int itemType;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	private int itemTitle;

	public int getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(int itemTitle) {
		this.itemTitle = itemTitle;
	}
	private String sociaty_id;

	public String getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	private String join_news_set;

	public String getJoin_news_set() {
		return join_news_set;
	}

	public void setJoin_news_set(String join_news_set) {
		this.join_news_set = join_news_set;
	}

	private String member_level;

	public String getMember_level() {
		return member_level;
	}

	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}

	private String group_check;

	public String getGroup_check() {
		return group_check;
	}

	public void setGroup_check(String group_check) {
		this.group_check = group_check;

	}

	private String group_master;

	//用来群主管理员排序
	public static final String GROUP_MASTER ="-1";

	public static final String GROUP_MANAGER="10";

	public static final String GROUP_MEMBER = "20";

	//申请列表
	public static final String GROUP_APPLY = "100";

	public String getGroup_master() {
		return group_master;
	}

	public void setGroup_master(String group_master) {
		this.group_master = group_master;
	}

	/**
	 * Orders by itemType alone, smaller first. For example, itemType 10 against 20 gives -1, 20
	 * against 10 gives 1, and equal types give 0 even for different groups. The explicit
	 * comparisons avoid the overflow a subtraction could hit with extreme values. Passing null
	 * throws NullPointerException.
	 */
	@Override
	public int compareTo(MemberGroupBean another) {
		return (this.itemType == another.getItemType()) ? 0 : ((this.itemType > another.getItemType()) ? 1 : -1);
	}
}
