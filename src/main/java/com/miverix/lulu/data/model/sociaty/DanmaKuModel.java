/*
 * Holds one member's entry in a group, read from JSON and stored through Model. It carries the
 * member id, nickname, real name, photo, sex, join time, group id and group name, with plain
 * accessors only.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class DanmaKuModel extends Model implements Serializable {
  /**
   * A long taken from JSON as is. No unit conversion happens here.
   */
  @JsonProperty("join_time")
  @Column
  long join_time;
  @JsonProperty("member_id")
  @Column
  long member_id;
  @JsonProperty("member_nick_name")
  @Column
  String member_nick_name;
  @JsonProperty("member_photo")
  @Column
  String member_photo;
  /**
   * The group id is a long, while sociaty_name beside it carries the name. Both are copied
   * straight from JSON.
   */
  @JsonProperty("sociaty_id")
  @Column
  long sociaty_id;
  /**
   * An int code read from JSON. Its meaning is not interpreted anywhere here.
   */
  @JsonProperty("member_sex")
  @Column
  int member_sex;
  /**
   * Kept apart from member_nick_name. No fallback between the two happens in this class.
   */
  @JsonProperty("member_real_name")
  @Column
  String member_real_name;
  @JsonProperty("sociaty_name")
  @Column
  String sociaty_name;

  public String getSociaty_name() {
    return sociaty_name;
  }

  public void setSociaty_name(String sociaty_name) {
    this.sociaty_name = sociaty_name;
  }

  public long getJoin_time() {
    return join_time;
  }

  public void setJoin_time(long join_time) {
    this.join_time = join_time;
  }

  public String getMember_nick_name() {
    return member_nick_name;
  }

  public void setMember_nick_name(String member_nick_name) {
    this.member_nick_name = member_nick_name;
  }

  public String getMember_photo() {
    return member_photo;
  }

  public void setMember_photo(String member_photo) {
    this.member_photo = member_photo;
  }

  public long getMember_id() {
    return member_id;
  }

  public void setMember_id(long member_id) {
    this.member_id = member_id;
  }

  public String getMember_real_name() {
    return member_real_name;
  }

  public void setMember_real_name(String member_real_name) {
    this.member_real_name = member_real_name;
  }

  public long getSociaty_id() {
    return sociaty_id;
  }

  public void setSociaty_id(long sociaty_id) {
    this.sociaty_id = sociaty_id;
  }

  public int getMember_sex() {
    return member_sex;
  }

  public void setMember_sex(int member_sex) {
    this.member_sex = member_sex;
  }
}
