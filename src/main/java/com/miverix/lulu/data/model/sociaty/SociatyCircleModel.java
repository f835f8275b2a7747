/*
 * Represents one circle post read from JSON. It holds author fields, counters, media references,
 * and status and deletion fields, and adds a few local-only fields for display and file handling.
 * Most fields are both JSON-bound and @Column. circle_type is a column with no field-level JSON
 * key, top_time is JSON-only, and needShow, localUrl and sourceUrl have neither. The getters for
 * comment_num, favour_num and title replace null or empty values with defaults, and setFavour_num
 * clamps negatives, so a raw field can differ from what its getter returns.
 */
package com.miverix.lulu.data.model.sociaty;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class SociatyCircleModel extends Model implements Serializable {

	/**
	 * Times, counts and flags below are all kept as Strings exactly as received; only the
	 * accessors noted here reshape them.
	 */
	@JsonProperty("add_time")
	@Column
	String add_time;
	@JsonProperty("comment_num")
	@Column
	String comment_num;
	@JsonProperty("del_status")
	@Column
	String del_status;
	@JsonProperty("del_time")
	@Column
	String del_time;
	@JsonProperty("favour_num")
	@Column
	String favour_num;
	@JsonProperty("favour_status")
	@Column
	String favour_status;
	/**
	 * The payload key "id" fills circle_id.
	 */
	@JsonProperty("id")
	@Column
	String circle_id;
	@Column
	int circle_type;
	@JsonProperty("images")
	@Column
	String images;
	@JsonProperty("is_top")
	@Column
	String is_top;
	@JsonProperty("member_id")
	@Column
	String member_id;
	@JsonProperty("member_level")
	@Column
	String member_level;
	@JsonProperty("member_nick_name")
	@Column
	String member_nick_name;
	@JsonProperty("member_photo")
	@Column
	String member_photo;
	@JsonProperty("member_rank")
	@Column
	String member_rank;
	@JsonProperty("member_sex")
	@Column
	String member_sex;
	/**
	 * The column name is given explicitly as "sociaty_id". Both getSociaty_id and getSociaty read
	 * this same field.
	 */
	@JsonProperty("sociaty_id")
	@Column(name = "sociaty_id")
	String sociaty_id;
	@JsonProperty("title")
	@Column
	String title;
	@JsonProperty("top_time")
	String top_time;
	@JsonProperty("position_photo")
	@Column
	String position_photo;
	public String getPosition_photo() {
		return position_photo;
	}

	public void setPosition_photo(String position_photo) {
		this.position_photo = position_photo;
	}

	public String getSociaty_id() {
		return sociaty_id;
	}

	public void setSociaty_id(String sociaty_id) {
		this.sociaty_id = sociaty_id;
	}

	/**
	 * u_state is a long, while the other status-like fields here are Strings.
	 */
	@JsonProperty("u_state")
	@Column
	long u_state;
	@JsonProperty("voice")
	@Column
	String voice;

	private boolean needShow;// 是否要显示到界面上


	public boolean isNeedShow() {
		return needShow;
	}

	public void setNeedShow(boolean needShow) {
		this.needShow = needShow;
	}

	/**
	 * localUrl and sourceUrl carry no JSON or column annotation and are set through their setters.
	 */
	private String localUrl;

	private String sourceUrl;

	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	@JsonProperty("status")
	@Column
	String status;

	public long getU_state() {
		return u_state;
	}

	public void setU_state(long u_state) {
		this.u_state = u_state;
	}

	public int getCircle_type() {
		return circle_type;
	}

	public void setCircle_type(int circle_type) {
		this.circle_type = circle_type;
	}

	/**
	 * Returns "0" for null or empty input, so a post with no comment_num still yields a count. Any
	 * other text comes back unchanged; for example, "12" stays "12".
	 */
	public String getComment_num() {
		return TextUtils.isEmpty(comment_num) ? "0" : comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public String getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}

	public String getVoice() {
		return voice;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	/**
	 * A null or empty title comes back as "", so this getter never returns null.
	 */
	public String getTitle() {
		return TextUtils.isEmpty(title) ? "" : title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * This is an alias for sociaty_id: setSociaty and setSociaty_id write the same field, so
	 * whichever is called last wins.
	 */
	public String getSociaty() {
		return sociaty_id;
	}

	public void setSociaty(String sociaty) {
		this.sociaty_id = sociaty;
	}

	public String getCircle_id() {
		return circle_id;
	}

	public void setCircle_id(String circle_id) {
		this.circle_id = circle_id;
	}

	public String getMember_level() {
		return member_level;
	}

	public void setMember_level(String member_level) {
		this.member_level = member_level;
	}

	public String getTop_time() {
		return top_time;
	}

	public void setTop_time(String top_time) {
		this.top_time = top_time;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getMember_rank() {
		return member_rank;
	}

	public void setMember_rank(String member_rank) {
		this.member_rank = member_rank;
	}

	public String getMember_nick_name() {
		return member_nick_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * is_top, del_status and favour_status are kept as the payload's Strings; no getter here turns
	 * them into booleans.
	 */
	public String getIs_top() {
		return is_top;
	}

	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public String getDel_status() {
		return del_status;
	}

	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}

	public String getDel_time() {
		return del_time;
	}

	public void setDel_time(String del_time) {
		this.del_time = del_time;
	}

	/**
	 * This works together with setFavour_num. After setFavour_num("-2") the field holds "0". After
	 * setFavour_num(null) the field holds null, but this getter still returns "0".
	 */
	public String getFavour_num() {
		return TextUtils.isEmpty(favour_num) ? "0" : favour_num;
	}

	/**
	 * Null or empty is stored as is; other input must parse as an int, else it throws
	 * NumberFormatException. Negative values are stored as "0", e.g. "-1" becomes "0" while "3"
	 * stays "3".
	 */
	public void setFavour_num(String favour_num) {
		this.favour_num = (!TextUtils.isEmpty(favour_num) && Integer.parseInt(favour_num) < 0) ? "0" : favour_num;
	}

	public String getFavour_status() {
		return favour_status;
	}

	public void setFavour_status(String favour_status) {
		this.favour_status = favour_status;
	}

}
