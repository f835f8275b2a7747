/*
 * Carries one group member record, bound from JSON and stored as a Model row, and can reduce
 * itself to a MemberModel. The explicit @Column names on the first two fields make the stored
 * column names differ from the Java field names. converToMemberModel is the only method that does
 * more than read or write a single field.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.message.MemberModel;

import java.io.Serializable;

public class TempGroupMember extends Model implements Serializable {


    /**
     * Filled from the JSON key "id" and stored in the column sociaty_id, while the Java field is
     * societyid; queries against storage must use the column name.
     */
    @JsonProperty("id")
    @Column(name = "sociaty_id")
    private long societyid;

    @JsonProperty("groupId")
    @Column(name = "group_id")
    private long groupId;

    @JsonProperty("member_nick_name")
    @Column
    private String memberNickName;

    /**
     * The JSON key is the uppercase "STATUS", and Jackson matches keys case-sensitively, so a
     * lowercase "status" in the payload would leave this at 0.
     */
    @JsonProperty("STATUS")
    @Column
    private int status;

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    /**
     * Two separate timestamps come in: "created" lands in joinTime, and "time" further down lands
     * in time; both are plain longs that stay 0 when their key is absent.
     */
    @JsonProperty("created")
    @Column
    private long joinTime;
    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @JsonProperty("join_group_level")
    @Column
    private  int levelInGroup;

    public int getLevelInGroup() {
        return levelInGroup;
    }

    public void setLevelInGroup(int levelInGroup) {
        this.levelInGroup = levelInGroup;
    }

    public long getSocietyid() {
        return societyid;
    }

    public void setSocietyid(long societyid) {
        this.societyid = societyid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @JsonProperty("time")
    @Column
    private long time;


    @JsonProperty("memberPhoto")
    @Column
    private String memberPhoto;

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    @JsonProperty("continuousSign")
    @Column
    private int continuousSign;


    public int getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(int continuousSign) {
        this.continuousSign = continuousSign;
    }



    @JsonProperty("memberId")
    @Column
    private long memberId;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 群友真实姓名
     */
    @JsonProperty("member_real_name")
    @Column
    private String memberRealName;

    public String getMemberRealName() {
        return memberRealName;
    }

    public void setMemberRealName(String memberRealName) {
        this.memberRealName = memberRealName;
    }

    //转换为MemberModel
    public MemberModel converToMemberModel() {
        // Each call builds a fresh MemberModel and copies four values: memberId, the nickname,
        // memberPhoto as the avatar, and the real name; group id, status, both times, level and
        // the sign count are not carried over.
        MemberModel memberModel = new MemberModel();
        memberModel.setMemberId(getMemberId());
        memberModel.setMemberNickName(getMemberNickName());
        memberModel.setMemberAvatar(getMemberPhoto());
        memberModel.setMemberRealName(getMemberRealName());
        return memberModel;
    }
}
