/*
 * Describes one background image choice for a society, parsed from JSON and declared as
 * persistence columns. An unannotated isSelect flag tracks client-side selection. All stored
 * values, including times and status codes, are Strings that the accessors pass through untouched.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 协会详情参数：背景模型
 */
public class SocietyBgModel extends Model implements Serializable {
	/**
	 * 是否选中
	 */
	private boolean isSelect;

	/**
	 * id
	 */
	@Column
	@JsonProperty("id")
	String mid;
	/**
	 * 创建的时间
	 */
	@Column
	@JsonProperty("add_time")
	String add_time;
	/**
	 * 图片链接
	 */
	@Column
	@JsonProperty("context_photo")
	String context_photo;
	/**
	 * 删除状态
	 */
	@Column
	@JsonProperty("del_status")
	String del_status;
	/**
	 * 修改时间
	 */
	@Column
	@JsonProperty("edit_time")
	String edit_time;
	
	/**
	 * 说明
	 */
	@Column
	@JsonProperty("explains")
	String explains;
	/**
	 * 状态
	 */
	@Column
	@JsonProperty("status")
	String status;
	/**
	 * 时间
	 */
	@Column
	@JsonProperty("time")
	String time;
	
	
	/**
	 * isSelect is neither a column nor bound to a JSON key, so it starts false on every new
	 * instance.
	 */
	public boolean isSelect() {
		return isSelect;
	}
	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getContext_photo() {
		return context_photo;
	}
	public void setContext_photo(String context_photo) {
		this.context_photo = context_photo;
	}
	public String getDel_status() {
		return del_status;
	}
	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}
	public String getEdit_time() {
		return edit_time;
	}
	public void setEdit_time(String edit_time) {
		this.edit_time = edit_time;
	}
	public String getExplains() {
		return explains;
	}
	public void setExplains(String explains) {
		this.explains = explains;
	}
	/**
	 * mid is filled from the JSON key "id".
	 */
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * time is a separate field from add_time and edit_time, and each is bound to its own key.
	 */
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
