/*
 * Holds one parsed response about a society: the society's own SocietyModel, lists of its groups,
 * courses, members, photos, gifts and circles, and two per-user flags. Jackson binds each field to
 * the JSON key in its @JsonProperty. The getters and setters pass the same references in and out
 * without copying, so a list fetched here and changed elsewhere also changes inside this object.
 * No field carries @Column, so nothing here is declared as a column for the persistence base
 * class.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.miverix.lulu.data.model.message.MemberModel;

import java.io.Serializable;
import java.util.List;

/**
 * A JSON key missing from the response leaves its list or SocietyModel null and its flag false, so
 * callers should check for null before iterating.
 */
public class SociatyJoinModel extends Model implements Serializable
{
    /**
     * 群信息
     */
    @JsonProperty("SociatyGroupInfo")
    private List<SociatyGroupModel> groupModelList;

    /**
     * 系列课程模型
     */
    @JsonProperty("SociatyCourse")
    private List<CourseModel> curseModelList;

    /**
     * 成员模型
     */
    @JsonProperty("SociatyMembers")
    private List<MemberModel> memberModelList;

    /**
     * 相册模型
     */
    @JsonProperty("SociatyPhotoInfo")
    private List<SociatyPhotoModel> photoModelList;

    /**
     * 协会信息
     */
    @JsonProperty("SociatyInfo")
    private SocietyModel societyModel;
    
    /**
     * 礼物
     */
    @JsonProperty("SociatyGift")
    private List<GiftModel> giftModel;
    
    /**
     * 圈子列表模型
     */
    @JsonProperty("SociatyCircle")
    private List<SociatyCircleModel> sociatyCircle;

    /**
     * 返回今天是否签到
     */
    @JsonProperty("toDay_isSign")
    private boolean toDay_isSign;
    
    /**
     * 返回后台管理权限
     */
    @JsonProperty("show_manage")
    private boolean show_manage;
    
    public List<SociatyCircleModel> getSociatyCircle() {
		return sociatyCircle;
	}

	public void setSociatyCircle(List<SociatyCircleModel> sociatyCircle) {
		this.sociatyCircle = sociatyCircle;
	}

	public boolean isShow_manage() {
		return show_manage;
	}

	public void setShow_manage(boolean show_manage) {
		this.show_manage = show_manage;
	}

	/**
	 * Reads true only when the response carried toDay_isSign as true; a fresh instance, or one
	 * parsed without that key, reads false.
	 */
	public boolean isToDay_isSign() {
		return toDay_isSign;
	}

	public void setToDay_isSign(boolean toDay_isSign) {
		this.toDay_isSign = toDay_isSign;
	}

	public List<GiftModel> getGiftModel()
    {
        return giftModel;
    }

    public void setGiftModel(List<GiftModel> giftModel)
    {
        this.giftModel = giftModel;
    }

    public SocietyModel getSocietyModel()
    {
        return societyModel;
    }

    public void setSocietyModel(SocietyModel societyModel)
    {
        this.societyModel = societyModel;
    }

    public List<SociatyGroupModel> getGroupModelList()
    {
        return groupModelList;
    }

    public void setGroupModelList(List<SociatyGroupModel> groupModelList)
    {
        this.groupModelList = groupModelList;
    }

    /**
     * The getter keeps the spelling curseModelList, but its list comes from the "SociatyCourse"
     * key.
     */
    public List<CourseModel> getCurseModelList()
    {
        return curseModelList;
    }

    public void setCurseModelList(List<CourseModel> curseModelList)
    {
        this.curseModelList = curseModelList;
    }

    public List<MemberModel> getMemberModelList()
    {
        return memberModelList;
    }

    public void setMemberModelList(List<MemberModel> memberModelList)
    {
        this.memberModelList = memberModelList;
    }

    public List<SociatyPhotoModel> getPhotoModelList()
    {
        return photoModelList;
    }

    public void setPhotoModelList(List<SociatyPhotoModel> photoModelList)
    {
        this.photoModelList = photoModelList;
    }
}
