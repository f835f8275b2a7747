/*
 * Holds one top-level comment on a circle post as read from JSON and stored through Model. Every
 * scalar field is a String, including ids and times. Replies arrive nested under
 * comment_reply_list as CommentTwoModel items.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;
import java.util.List;

public class CircleCommentModel extends Model implements Serializable {
  @JsonProperty("member_nick_name")
  @Column
  String member_nick_name;
  @JsonProperty("member_photo")
  @Column
  String member_photo;
  @JsonProperty("member_sex")
  @Column
  String member_sex;
  /**
   * Kept as text like every other field here. Any numeric comparison or sorting on ids or times
   * needs parsing first.
   */
  @JsonProperty("call_id")
  @Column
  String call_id;
  @JsonProperty("edit_time")
  @Column
  String edit_time;
  @JsonProperty("circle_id")
  @Column
  String circle_id;

  @JsonProperty("status")
  @Column
  String status;
  @JsonProperty("add_time")
  @Column
  String add_time;
  /**
   * The JSON key id is stored in comment_id. The reply model names the same key common_id.
   */
  @JsonProperty("id")
  @Column
  String comment_id;
  @JsonProperty("content")
  @Column
  String content;
  @JsonProperty("member_id")
  @Column
  String member_id;
  @JsonProperty("del_time")
  @Column
  String del_time;
  @JsonProperty("call_member_id")
  @Column
  String call_member_id;
  @JsonProperty("del_status")
  @Column
  String del_status;
  @JsonProperty("comment_reply_list")
  private List<CommentTwoModel> commentTwoModelList;

  /**
   * Returns the held list itself, not a copy, so changes made by the caller show up here.
   */
  public List<CommentTwoModel> getCommentTwoModelList() {
    return commentTwoModelList;
  }

  public void setCommentTwoModelList(List<CommentTwoModel> commentTwoModelList) {
    this.commentTwoModelList = commentTwoModelList;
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

  public String getMember_sex() {
    return member_sex;
  }

  public void setMember_sex(String member_sex) {
    this.member_sex = member_sex;
  }

  public String getCall_id() {
    return call_id;
  }

  public void setCall_id(String call_id) {
    this.call_id = call_id;
  }

  public String getEdit_time() {
    return edit_time;
  }

  public void setEdit_time(String edit_time) {
    this.edit_time = edit_time;
  }

  public String getCircle_id() {
    return circle_id;
  }

  public void setCircle_id(String circle_id) {
    this.circle_id = circle_id;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getAdd_time() {
    return add_time;
  }

  public void setAdd_time(String add_time) {
    this.add_time = add_time;
  }

  public String getComment_id() {
    return comment_id;
  }

  public void setComment_id(String comment_id) {
    this.comment_id = comment_id;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getMember_id() {
    return member_id;
  }

  public void setMember_id(String member_id) {
    this.member_id = member_id;
  }

  public String getDel_time() {
    return del_time;
  }

  public void setDel_time(String del_time) {
    this.del_time = del_time;
  }

  public String getCall_member_id() {
    return call_member_id;
  }

  public void setCall_member_id(String call_member_id) {
    this.call_member_id = call_member_id;
  }

  public String getDel_status() {
    return del_status;
  }

  public void setDel_status(String del_status) {
    this.del_status = del_status;
  }
}
