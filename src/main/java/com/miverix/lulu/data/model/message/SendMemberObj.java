/*
 * Carries a member's id, nickname, photo, rank and sex as a plain Serializable holder with no
 * storage or JSON annotations.
 */
package com.miverix.lulu.data.model.message;

import android.text.TextUtils;

import java.io.Serializable;

public class SendMemberObj implements Serializable {
  private String member_nick_name;

  /**
   * An empty or null nickname yields 用户 followed by the id, so id 7 gives 用户7. The field itself
   * stays empty, and only the getter substitutes the fallback.
   */
  public String getMember_nick_name() {
    return TextUtils.isEmpty(member_nick_name) ? "用户" + member_id : member_nick_name;
  }

  public void setMember_nick_name(String member_nick_name) {
    this.member_nick_name = member_nick_name;
  }

  public int getMember_rank() {
    return member_rank;
  }

  public void setMember_rank(int member_rank) {
    this.member_rank = member_rank;
  }

  public int getMember_sex() {
    return member_sex;
  }

  public void setMember_sex(int member_sex) {
    this.member_sex = member_sex;
  }

  private long member_id;

  public long getMember_id() {
    return member_id;
  }

  public void setMember_id(long member_id) {
    this.member_id = member_id;
  }

  public String getMember_photo() {
    return member_photo;
  }

  public void setMember_photo(String member_photo) {
    this.member_photo = member_photo;
  }

  private String member_photo;

  private int member_rank;
  private int member_sex;
}
