/*
 * Holds one dated entry for a group, identified by socaity_id, as read from JSON and stored
 * through Model. Times are held as long. The setters that take int are marked @JsonIgnore, so
 * Jackson binds those values through the annotated long fields and not through these setters.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class CourseModel extends Model implements Serializable
{
	/**
	 * The JSON key id is kept as mid, an int, so ids beyond the int range cannot be held.
	 */
	@JsonProperty("id")
	@Column
	private int mid;// id

	@JsonProperty("status")
	@Column
	private int status;// 数据状态

	/**
	 * The key is spelled socaity_id in both JSON and field, and must match the server exactly.
	 */
	@JsonProperty("socaity_id")
	@Column
	private int socaity_id;// 军团id

	@JsonProperty("course_time")
	@Column
	private long course_time;// 日常时间

	@JsonProperty("course_content")
	@Column
	private String course_content;// 日常内容

	@JsonProperty("add_time")
	@Column
	private long add_time;// 添加时间

	@JsonProperty("edit_time")
	@Column
	private long edit_time;// 编辑时间

	@JsonProperty("del_status")
	@Column
	private int del_status;// 删除状态

	@JsonProperty("member_id")
	@Column
	private int member_id;// 添加人

	@JsonProperty("time")
	@Column
	private long time;

	public int getMid()
	{
		return mid;
	}

	public void setMid(int mid)
	{
		this.mid = mid;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setSocaity_id(int socaity_id)
	{
		this.socaity_id = socaity_id;
	}

	/**
	 * Takes int and widens it to long. Callers can only set times within the int range, while JSON
	 * parsing can fill the full long.
	 */
	@JsonIgnore
	public void setCourse_time(int course_time)
	{
		this.course_time = course_time;
	}

	public void setCourse_content(String course_content)
	{
		this.course_content = course_content;
	}

	@JsonIgnore
	public void setAdd_time(int add_time)
	{
		this.add_time = add_time;
	}

	@JsonIgnore
	public void setEdit_time(int edit_time)
	{
		this.edit_time = edit_time;
	}

	public void setDel_status(int del_status)
	{
		this.del_status = del_status;
	}

	public void setMember_id(int member_id)
	{
		this.member_id = member_id;
	}

	/**
	 * Widens int to long. The long time field is still read by getTime.
	 */
	@JsonIgnore
	public void setTime(int time)
	{
		this.time = time;
	}

	public int getStatus()
	{
		return status;
	}

	public int getSocaity_id()
	{
		return socaity_id;
	}

	public long getCourse_time()
	{
		return course_time;
	}

	public String getCourse_content()
	{
		return course_content;
	}

	public long getAdd_time()
	{
		return add_time;
	}

	public long getEdit_time()
	{
		return edit_time;
	}

	public int getDel_status()
	{
		return del_status;
	}

	public int getMember_id()
	{
		return member_id;
	}

	public long getTime()
	{
		return time;
	}
}
