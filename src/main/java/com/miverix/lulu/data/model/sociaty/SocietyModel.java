/*
 * Holds a society's full profile as parsed from JSON, with each field also declared as a
 * persistence column; SociatyJoinModel carries one of these under "SociatyInfo". Most values,
 * counts and ranks included, are kept as Strings, while the id is a long and owner, type and short
 * id are ints. The accessors pass values straight through, with two exceptions. getSociaty_desc
 * substitutes fixed placeholder text when the description is empty, and getSociaty_short_id widens
 * the stored int to long.
 */
package com.miverix.lulu.data.model.sociaty;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 协会详情参数:协会信息整体model
 */
public class SocietyModel extends Model implements Serializable
{
    /**
     * 协会id
     */
    @Column
    @JsonProperty("id")
    long sociaty_id;

    /**
     * 协会头像
     */
    @Column
    @JsonProperty("sociaty_image")
    String sociaty_image;

    /**
     * 协会成员数
     */
    @Column
    @JsonProperty("sociaty_member_count")
    String sociaty_member_count;

    /**
     * 协会等级中文名字
     */
    @Column
    @JsonProperty("sociaty_level_name")
    String sociaty_level_name;

    /**
     * 协会名字
     */
    @Column
    @JsonProperty("sociaty_name")
    String sociaty_name;

    /**
     * 协会创建时间
     */
    @Column
    @JsonProperty("sociaty_time")
    String sociaty_time;

    /**
     * 协会等级Id
     */
    @Column
    @JsonProperty("sociaty_level_id")
    String sociaty_level_id;

    /**
     * 协会认证
     */
    @Column
    @JsonProperty("sociaty_authentication")
    String sociaty_authentication;

    /**
     * 协会简介
     */
    @Column
    @JsonProperty("sociaty_desc")
    String sociaty_desc;

    /**
     * 头像的等级标识
     */
    @Column
    @JsonProperty("level_photo")
    String level_photo;

    /**
     * 协会群备份字段
     */
    @Column
    @JsonProperty("group_check")
    String group_check;

    /**
     * 协会背景相册
     */
    @Column
    @JsonProperty("sociaty_banner")
    String sociaty_banner;

    /**
     * 协会认证的相应类型
     */
    @Column
    @JsonProperty("sociaty_verify")
    String sociaty_verify;

    /**
     * 协会排名
     */
    @Column
    @JsonProperty("rank")
    String rank;

    /**
     * 协会等级
     */
    @Column
    @JsonProperty("Ranktype")
    String Ranktype;

    /**
     * 协会类型
     */
    @Column
    int sociaty_type;

    /**
     * 协会会长id
     */
    @Column
    @JsonProperty("sociaty_owner")
    int sociaty_owner;
    
    /**
     * 协会短id
     */
    @Column
    @JsonProperty("sociaty_short_id")
    int sociaty_short_id;

    /**
     * The field is an int, so the returned long never exceeds the int range, and
     * setSociaty_short_id accepts only an int; a short id past that range cannot be held here.
     */
    public long getSociaty_short_id() {
		return sociaty_short_id;
	}

	public void setSociaty_short_id(int sociaty_short_id) {
		this.sociaty_short_id = sociaty_short_id;
	}

	/**
	 * The owner id is an int, while member ids elsewhere, such as memberId in SociatyMemberModel,
	 * are longs, so comparing the two widens this value.
	 */
	public int getSociaty_owner() {
		return sociaty_owner;
	}

	public void setSociaty_owner(int sociaty_owner) {
		this.sociaty_owner = sociaty_owner;
	}

	public int getSociaty_type() {
		return sociaty_type;
	}

	public void setSociaty_type(int sociaty_type) {
		this.sociaty_type = sociaty_type;
	}

	public String getSociaty_banner() {
		return sociaty_banner;
	}

	public void setSociaty_banner(String sociaty_banner) {
		this.sociaty_banner = sociaty_banner;
	}

	public String getSociaty_verify() {
		return sociaty_verify;
	}

	public void setSociaty_verify(String sociaty_verify) {
		this.sociaty_verify = sociaty_verify;
	}

	/**
	 * rank is a String, so comparing ranks as text puts "10" before "9"; parse them to numbers
	 * before ordering.
	 */
	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	/**
	 * The field is named Ranktype with a capital R to match its JSON key. setRanktype can assign
	 * it without this. because the lowercase parameter is a different name.
	 */
	public String getRanktype() {
		return Ranktype;
	}

	public void setRanktype(String ranktype) {
		Ranktype = ranktype;
	}

	public long getSociaty_id()
    {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id)
    {
        this.sociaty_id = sociaty_id;
    }

    public String getSociaty_image()
    {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image)
    {
        this.sociaty_image = sociaty_image;
    }

    /**
     * The member count is a String and stays null when the key is absent.
     */
    public String getSociaty_member_count()
    {
        return sociaty_member_count;
    }

    public void setSociaty_member_count(String sociaty_member_count)
    {
        this.sociaty_member_count = sociaty_member_count;
    }

    public String getSociaty_level_name()
    {
        return sociaty_level_name;
    }

    public void setSociaty_level_name(String sociaty_level_name)
    {
        this.sociaty_level_name = sociaty_level_name;
    }

    public String getSociaty_name()
    {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name)
    {
        this.sociaty_name = sociaty_name;
    }

    public String getSociaty_time()
    {
        return sociaty_time;
    }

    public void setSociaty_time(String sociaty_time)
    {
        this.sociaty_time = sociaty_time;
    }

    public String getSociaty_level_id()
    {
        return sociaty_level_id;
    }

    public void setSociaty_level_id(String sociaty_level_id)
    {
        this.sociaty_level_id = sociaty_level_id;
    }

    public String getSociaty_authentication()
    {
        return sociaty_authentication;
    }

    public void setSociaty_authentication(String sociaty_authentication)
    {
        this.sociaty_authentication = sociaty_authentication;
    }

    /**
     * Returns fixed placeholder text whenever the stored description is null or "", and the stored
     * value otherwise: "" gives the placeholder, "abc" gives "abc". The field itself is not
     * changed, so it still reads as empty to code that uses it directly. This getter never returns
     * null.
     */
    public String getSociaty_desc()
    {
        return TextUtils.isEmpty(sociaty_desc) ? "这个会长很懒，什么都没写" : sociaty_desc;
    }

    public void setSociaty_desc(String sociaty_desc)
    {
        this.sociaty_desc = sociaty_desc;
    }

    public String getLevel_photo()
    {
        return level_photo;
    }

    public void setLevel_photo(String level_photo)
    {
        this.level_photo = level_photo;
    }

    public String getGroup_check()
    {
        return group_check;
    }

    public void setGroup_check(String group_check)
    {
        this.group_check = group_check;
    }
}
