/*
 * Holds one guild's details: ids, name, images, counts, sign state and IM group data, with a
 * member list and a game list. Most accessors pass a field through unchanged; the exceptions are
 * isSign, which turns the int flag into a boolean, setGameList, which refills the list the object
 * already owns, and the short id, which has two getter and setter pairs over one field.
 */
package com.miverix.lulu.http.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会实体类
 */
public class GetSociatyHeader extends BaseModel {
	private static final long serialVersionUID = 1L;

	private String group_id;
	
	private String group_owner_im;
	
	private int group_create_time;
	
	private String group_member_im_id;
	
	private int group_im_id;
	
    private String sociaty_id;
    
    private String sociaty_name;
    
    private String sociaty_rank;
    
    private String sociaty_banner;
    
    private String sociaty_image;  //logo

	/**
	 * The member count is kept as a string, so it must be parsed before any arithmetic.
	 */
	private String sociaty_member_count;
    
    private String sociaty_desc;
    
    private String gg;
    
    private String sociatyshort_id; //公会短Id

	private String sociaty_color;

    private String masterId;
    private int continuous_sign;

	/**
	 * 会员等级
	 */
	private int member_level;

	/**
	 * Constants placed beside sociaty_verify; no code in this class compares the field with them.
	 */
	public static final int VERIFY_N = 0, VERIFY_Y = 1;// 已验证
	private int sociaty_verify;

    private String sociaty_notice;//公会公告

	/**
	 * Raw sign flag; isSign() reports it as a boolean and getIsSign() returns the int itself.
	 */
	private int isSign;

	private String group_server_id;

    /**
     * 会员列表
     */
    private List<SociatyDetails> memberSociatyList;
    
    /**
     * 游戏列表
     */
    private ArrayList<GameBean> gameList = new ArrayList<GameBean>();

    /**
     * These counts are ints that read 0 until set, unlike sociaty_member_count, which is a string.
     */
    private int gift_num;

    private int sign_num;

    private int manager_num;

	private int sociaty_owner;

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getGroup_owner_im() {
		return group_owner_im;
	}

	public void setGroup_owner_im(String group_owner_im) {
		this.group_owner_im = group_owner_im;
	}

	public int getGroup_create_time() {
		return group_create_time;
	}

	/**
	 * Writes group_create_time; its name differs from getGroup_create_time, so callers must use it
	 * as spelled.
	 */
	public void setGrou_create_time(int group_create_time) {
		this.group_create_time = group_create_time;
	}

	public String getGroup_member_im_id() {
		return group_member_im_id;
	}

	public void setGroup_member_im_id(String group_member_im_id) {
		this.group_member_im_id = group_member_im_id;
	}

	public int getGroup_im_id() {
		return group_im_id;
	}

	public void setGroup_im_id(int group_im_id) {
		this.group_im_id = group_im_id;
	}

	/**
	 * Returns sociaty_color, paired with setSociaty_color despite the different name.
	 */
	public String getColor() {
		return sociaty_color;
	}

	public void setSociaty_color(String sociaty_color) {
		this.sociaty_color = sociaty_color;
	}

	public String getSociatyshort_id() {
		return sociatyshort_id;
	}

	public void setSociatyshort_id(String sociatyshort_id) {
		this.sociatyshort_id = sociatyshort_id;
	}

    /**
     * Second getter for sociatyshort_id, returning the same value as getSociatyshort_id;
     * setSociaty_short_id and setSociatyshort_id likewise write the one field, so whichever runs
     * last wins.
     */
    public String getShort_id() {
        return sociatyshort_id;
    }

    public void setSociaty_short_id(String sociatyshort_id) {
        this.sociatyshort_id = sociatyshort_id;
    }

	public String getGg() {
		return gg;
	}

	public void setGg(String gg) {
		this.gg = gg;
	}

    /**
     * Returns the stored list itself, which is null until setMemberSociatyList is called.
     */
    public List<SociatyDetails> getMemberSociatyList() {
        return memberSociatyList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show through this object.
     */
    public void setMemberSociatyList(List<SociatyDetails> memberSociatyList) {
        this.memberSociatyList = memberSociatyList;
    }

    /**
     * Returns the owned list, which is never null because it is created with the object and
     * setGameList only refills it; callers that change it change this object's games.
     */
    public ArrayList<GameBean> getGameList() {
        return gameList;
    }

    /**
     * Clears the owned list and copies in the given elements, so a list of 3 games after one of 5
     * leaves exactly 3; a null argument makes addAll throw after the old contents are cleared, and
     * passing the list from getGameList empties it.
     */
    public void setGameList(List<GameBean> gameList) {
        this.gameList.clear();
        this.gameList.addAll(gameList);
    }

	public int getSociaty_owner() {
		return sociaty_owner;
	}

	public void setSociaty_owner(int sociaty_owner) {
		this.sociaty_owner = sociaty_owner;
	}

	public String getGroup_server_id() {
		return group_server_id;
	}

	public void setGroup_server_id(String group_server_id) {
		this.group_server_id = group_server_id;
	}

	public int getContinuous_sign() {
		return this.continuous_sign;
	}

	public void setContinuous_sign(int continuous_sign) {
		this.continuous_sign = continuous_sign;
	}

	public int getMember_level() {
		return member_level;


	}

	public void setMember_level(int member_level) {
		this.member_level = member_level;


	}

	/**
	 * Any nonzero value counts as signed: 1 or 2 give true, 0 gives false.
	 */
	public boolean isSign() {
		return isSign != 0;
	}

	public int getIsSign() {
		return isSign;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;


	}
	
	public String getSociaty_id() {
		return sociaty_id;



	}

	public void setSociaty_id(String sociaty_id) {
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

	public String getSociaty_member_count() {
		return sociaty_member_count;
	}

	public void setSociaty_member_count(String sociaty_member_count) {
		this.sociaty_member_count = sociaty_member_count;
	}

	public String getSociaty_desc() {
		return sociaty_desc;
	}

	public void setSociaty_desc(String sociaty_desc) {
		this.sociaty_desc = sociaty_desc;
	}

	public String getSociaty_rank() {
		return sociaty_rank;
	}

	public void setSociaty_rank(String sociaty_rank) {
		this.sociaty_rank = sociaty_rank;
	}

	public String getSociaty_banner() {
		return sociaty_banner;
	}

	public void setSociaty_banner(String sociaty_banner) {
		this.sociaty_banner = sociaty_banner;
	}

	public int getGift_num() {
		return gift_num;
	}

	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}

	public int getSign_num() {
		return sign_num;
	}

	public void setSign_num(int sign_num) {
		this.sign_num = sign_num;
	}

	public int getManager_num() {
		return manager_num;
	}

	public void setManager_num(int manager_num) {
		this.manager_num = manager_num;
	}

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

	public int getSociaty_verify() {
		return sociaty_verify;
	}

	public void setSociaty_verify(int sociaty_verify) {
		this.sociaty_verify = sociaty_verify;
	}

	public String getSociaty_notice() {
		return sociaty_notice;
	}

	public void setSociaty_notice(String sociaty_notice) {
		this.sociaty_notice = sociaty_notice;
	}

}
