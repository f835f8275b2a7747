/*
 * Describes one member of a society as read from JSON and declared as persistence columns. It also
 * carries client-only state: two selection flags, an index letter and a pinyin element, none with
 * @Column. The display name comes from getMemberMarkName, which falls back from mark name to
 * nickname to the numeric id, and both convertToIMMember and toString go through that fallback.
 * converToMember instead copies the raw nickname, so the two conversions can show different names
 * for the same member.
 */
package com.miverix.lulu.data.model.sociaty;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.IMMember;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.pinyin.PinYin;

import java.io.Serializable;

public class SociatyMemberModel extends Model implements Serializable
{

    /**
     * Stored in column member_id; this id is also the last-resort display name in
     * getMemberMarkName.
     */
    @Column(name = "member_id")
    @JsonProperty("member_id")
    long memberId;

    /**
     * 成员真实名字
     */
    @Column
    String memberRealName;

    /**
     * 成员昵称
     */
    @Column
    @JsonProperty("member_nick_name")
    String memberNickName;

    /**
     * 成员备注名字
     */
    @Column
    @JsonProperty("member_mark_name")
    String memberMarkName;

    /**
     * 成员头像
     */
    @Column
    @JsonProperty("member_photo")
    String memberAvatar;

    /**
     * 是否已选中
     */
    private boolean isSelected;

    /**
     * 用户id
     */
    @Column(name = "user_id")
    long uid;

    /**
     * 所属分类字母
     */
    private String letter;

    /**
     * 成员等级
     */
    @Column
    @JsonProperty("member_level")
    String member_level;

    /**
     * 拼音
     */
    private PinYin.PinYinElement pinyinElement = new PinYin.PinYinElement();

    /**
     * 签名
     */
    @Column
    @JsonProperty("member_sign")
    String memberSign;

    /**
     * 成员状态
     */
    @Column
    @JsonProperty("status")
    int status;
    @Column
    @JsonProperty("edit_time")
    long edit_time;

    @Column
    @JsonProperty("add_time")
    long add_time;

    @Column
    @JsonProperty("applytime")
    long applytime;

    /**
     * 禁言时长
     */
    @Column
    @JsonProperty("gag")
    String gag;

    /**
     * 积分
     */
    @Column
    @JsonProperty("integral_num")
    String integral_num;

    /**
     * 成员状态
     */
    @Column
    @JsonProperty("state")
    String state;
    
    /**
     * 角色栏目
     */
    @Column
    @JsonProperty("pm")
    String pm;

    /**
     * 是否显示
     */
    @Column(name = "sociaty_active")
    @JsonProperty("active")
    int active;

    /**
     * 是否接受消息
     */
    @Column(name = "sociaty_shield")
    @JsonProperty("shield")
    int shield;

    /**
     * 协会id
     */
    @Column
    @JsonProperty("sociaty_id")
    long sociaty_id;

    /**
     *  职务名称
     */
    @Column
    @JsonProperty("position_name")
    String position_name;

    /**
     * 职权图标
     */
    @Column
    @JsonProperty("position_photo")
    String position_photo;
    
    
    public String getPosition_photo() {
		return position_photo;
	}

	public void setPosition_photo(String position_photo) {
		this.position_photo = position_photo;
	}

	public String getPosition_name() {
		return position_name;
	}

	public void setPosition_name(String position_name) {
		this.position_name = position_name;
	}

	public long getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	public int getShield() {
		return shield;
	}

	public void setShield(int shield) {
		this.shield = shield;
	}

	/**
	 * active is stored in column sociaty_active and shield in sociaty_shield, though their JSON
	 * keys are the plain names active and shield.
	 */
	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

    /**
     * A second selection flag beside isSelected; setIsSelect and setIsSelected each change only
     * their own field, so a member marked through one still reads unmarked through the other.
     */
    private boolean isSelect;

    public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getIntegral_num() {
		return integral_num;
	}

	public void setIntegral_num(String integral_num) {
		this.integral_num = integral_num;
	}

	public String getPm() {
		return pm;
	}

	public void setPm(String pm) {
		this.pm = pm;
	}

	public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Replaces the element built at construction; passing null makes getPinyinElement return null,
     * which the field initializer otherwise rules out.
     */
    public void setPinyinElement(PinYin.PinYinElement pinyinElement)
    {
        this.pinyinElement = pinyinElement;
    }

    public PinYin.PinYinElement getPinyinElement()
    {
        return pinyinElement;
    }

    public long getMemberId()
    {
        return memberId;
    }

    public void setMemberId(long memberId)
    {
        this.memberId = memberId;
    }

    public String getMemberRealName()
    {
        return memberRealName;
    }

    public void setMemberRealName(String memberRealName)
    {
        this.memberRealName = memberRealName;
    }

    public String getMemberNickName()
    {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName)
    {
        this.memberNickName = memberNickName;
    }

    /**
     * Picks the first non-empty value of mark name, nickname and id, where TextUtils.isEmpty
     * counts both null and "" as empty, so the result is never null. For example, mark name "" and
     * nickname "Tom" with id 42 gives "Tom"; with both names null it gives "42".
     */
    public String getMemberMarkName()
    {
        return TextUtils.isEmpty(memberMarkName) ? TextUtils.isEmpty(memberNickName) ? 
                String .valueOf(memberId): memberNickName : memberMarkName;
    }

    public void setMemberMarkName(String memberMarkName)
    {
        this.memberMarkName = memberMarkName;
    }

    public String getMemberAvatar()
    {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar)
    {
        this.memberAvatar = memberAvatar;
    }

    /**
     * Builds the IM-side member with the fallback display name and a time in whole seconds;
     * dividing currentTimeMillis by 1000 truncates, so 5,999 ms becomes 5.
     */
    public IMMember convertToIMMember()
    {
        return new IMMember(getMemberId(), getMemberMarkName(),
                getMemberAvatar(), (System.currentTimeMillis() / 1000));
    }

    public long getAdd_time()
    {
        return add_time;
    }

    public void setAdd_time(long add_time)
    {
        this.add_time = add_time;
    }

    public long getApplytime()
    {
        return applytime;
    }

    public void setApplytime(long applytime)
    {
        this.applytime = applytime;
    }

    public long getEdit_time()
    {
        return edit_time;
    }

    public void setEdit_time(long edit_time)
    {
        this.edit_time = edit_time;
    }

    public String getGag()
    {
        return gag;
    }

    public void setGag(String gag)
    {
        this.gag = gag;
    }

    public String getMemberSign()
    {
        return memberSign;
    }

    public void setMemberSign(String memberSign)
    {
        this.memberSign = memberSign;
    }

    /**
     * The int status from key "status" is separate from the String state from key "state", and
     * neither setter touches the other.
     */
    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    /**
     * Copies only the id, avatar, nickname, letter and sign; mark name, level, status and the
     * society fields are not carried over. The nickname is taken raw, so it can be null where
     * getMemberMarkName would not be.
     */
    public MemberModel converToMember()
    {
        MemberModel model = new MemberModel();
        model.setMemberId(getMemberId());
        model.setMemberAvatar(getMemberAvatar());
        model.setMemberNickName(getMemberNickName());
        model.setLetter(getLetter());
        model.setMemberSign(getMemberSign());
        return model;
    }

    /**
     * Uses getMemberMarkName, so the printed markName is the fallback name, not necessarily the
     * stored mark name.
     */
    @Override
    public String toString()
    {
        return "Member Info: memberId = " + getMemberId() + " \nmarkName = "
                + getMemberMarkName() + " \nmemberAvatar = "
                + getMemberAvatar() + " \nmemberLevel = " + getMember_level();
    }
}
