/*
 * Holds a member found outside the friend list: the id, nickname, photo, level and a verification
 * mode read from JSON. converToMemberModel turns it into a MemberModel owned by the given user.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class TempMemberModel extends Model implements Serializable {
  @JsonProperty("member_friend_check")
  @Column
  int memberFriendCheck;// 验证方式

  @JsonProperty("member_id")
  @Column
  long memberId;

  @JsonProperty("member_level")
  @Column
  int memberLevel;

  @JsonProperty("member_nick_name")
  @Column
  String memberNickName;

  @JsonProperty("member_photo")
  @Column
  String memberPhoto;

  public boolean isHasFriend() {
    return hasFriend;
  }

  public void setHasFriend(boolean hasFriend) {
    this.hasFriend = hasFriend;
  }

  /**
   * Has neither a column nor a JSON key, so it lives only on the in-memory object and starts
   * false.
   */
  boolean hasFriend;

  public long getMemberId() {
    return memberId;
  }

  public void setMemberId(long memberId) {
    this.memberId = memberId;
  }

  /**
   * Empty or null nicknames become 用户 plus the id, for example 用户15 for id 15.
   */
  public String getMemberNickName() {
    return TextUtils.isEmpty(memberNickName) ? "用户" + memberId : memberNickName;
  }

  public void setMemberNickName(String memberNickName) {
    this.memberNickName = memberNickName;
  }

  public String getMemberPhoto() {
    return memberPhoto;
  }

  public void setMemberPhoto(String memberPhoto) {
    this.memberPhoto = memberPhoto;
  }

  public int getMemberFriendCheck() {
    return memberFriendCheck;
  }

  public void setMemberFriendCheck(int memberFriendCheck) {
    this.memberFriendCheck = memberFriendCheck;
  }

  public int getMemberLevel() {
    return memberLevel;
  }

  public void setMemberLevel(int memberLevel) {
    this.memberLevel = memberLevel;
  }

  @Override
  public String toString() {
    return "TempMember info : name = " + getMemberNickName() + "\nid = " + getMemberId()
        + "\nphoto = " + getMemberPhoto();
  }

  /**
   * 转换为真正的 membermodel
   * @param myUserId myId
   * @return member
   */
  public MemberModel converToMemberModel(long myUserId){
    // Only user id, member id, nickname and avatar are copied. Level, verification mode and
    // hasFriend stay at the new MemberModel's defaults.
    MemberModel member = new MemberModel();
    member.setUserId(myUserId);
    member.setMemberId(this.getMemberId());
    // Goes through the getter, so an empty nickname is written as the 用户<id> text. The new
    // member's getMemberMarkName then returns that text, not the bare id.
    member.setMemberNickName(this.getMemberNickName());
    member.setMemberAvatar(this.getMemberPhoto());
    return member;
  }
}
