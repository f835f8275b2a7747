/*
 * Represents one photo in a society album as parsed from JSON, with most fields also declared as
 * persistence columns. isSelect has neither annotation and only tracks selection on the client.
 * status and sociaty_id are bound to JSON keys but carry no @Column. The accessors read and write
 * the fields directly, with no checks or conversions.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * There are two separate like counters, praise_count from "praise_count" and like_num from
 * "like_num". The class does not keep them in step, so changing one leaves the other as it was.
 */
public class SociatyPhotoModel extends Model implements Serializable {
	/**
	 *  已被选中
	 */
	private boolean isSelect;

	/**
	 * The image reference is a plain String with no check for null or empty.
	 */
	@Column
	@JsonProperty("photo")
	String photo;
	/**
	 * 获赞数
	 */
	@Column
	@JsonProperty("praise_count")
	long praise_count;
	/**
	 * 栏目id
	 */
	@Column
	@JsonProperty("id")
	private long photo_id;
	/**
	 * 创建时间
	 */
	@Column
	@JsonProperty("add_time")
	private long add_time;
	/**
	 * 修改的时间戳
	 */
	@Column
	@JsonProperty("edit_time")
	private long edit_time;
	/**
	 * 删除状态
	 */
	@Column
	@JsonProperty("del_status")
	private long del_status;
	/**
	 * 状态
	 */
	@JsonProperty("status")
	private long status;
	/**
	 *  审核时间戳
	 */
	@Column
	@JsonProperty("audit_time")
	private long audit_time;
	/**
	 * 用户id
	 */
	@Column
	@JsonProperty("member_id")
	private long member_id;
	/**
	 * 审核管理员id
	 */
	@Column
	@JsonProperty("member_audit")
	private long member_audit;
	/**
	 * 所属协会id
	 */
	@JsonProperty("sociaty_id")
	private long sociaty_id;
	/**
	 *  内容
	 */
	@Column
	@JsonProperty("photo_context")
	private String photo_context;
	
	/**
	 * 是否点赞
	 */
	@Column
	@JsonProperty("is_like")
	private int is_like;
	/**
	 * 点赞数量
	 */
	@Column
	@JsonProperty("like_num")
	private int like_num;
	
	
	public boolean isSelect(){
		return isSelect;
	}
	
	public void setIsSelect(boolean isSelect){
		this.isSelect = isSelect;
	}
	
	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public long getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(long praise_count) {
		this.praise_count = praise_count;
	}

	public long getAdd_time() {
		return add_time;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public long getEdit_time() {
		return edit_time;
	}

	public void setEdit_time(long edit_time) {
		this.edit_time = edit_time;
	}

	public long getDel_status() {
		return del_status;
	}

	public void setDel_status(long del_status) {
		this.del_status = del_status;
	}

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	/**
	 * photo_id is filled from the JSON key "id", not from a key matching its own name.
	 */
	public long getPhoto_id() {
		return photo_id;
	}

	public void setPhoto_id(long photo_id) {
		this.photo_id = photo_id;
	}

	public long getAudit_time() {
		return audit_time;
	}

	public void setAudit_time(long audit_time) {
		this.audit_time = audit_time;
	}

	public long getMember_id() {
		return member_id;
	}

	public void setMember_id(long member_id) {
		this.member_id = member_id;
	}

	public long getMember_audit() {
		return member_audit;
	}

	public void setMember_audit(long member_audit) {
		this.member_audit = member_audit;
	}

	public long getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(long sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	public String getPhoto_context() {
		return photo_context;
	}

	public void setPhoto_context(String photo_context) {
		this.photo_context = photo_context;
	}

	/**
	 * is_like is an int from the "is_like" key, not a boolean; the class gives its values no
	 * meaning.
	 */
	public int getIs_like() {
		return is_like;
	}

	public void setIs_like(int is_like) {
		this.is_like = is_like;
	}

	public int getLike_num() {
		return like_num;
	}

	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}
}
