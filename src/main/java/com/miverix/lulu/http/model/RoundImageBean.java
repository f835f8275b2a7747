/*
 * Holds one carousel or link entry: its image, title, link, ordering, minimum level and app type,
 * as private fields behind getters and setters on top of BaseEntity. It declares its own long id,
 * and setId(long) writes that one.
 */
package com.miverix.lulu.http.model;

import com.prinetra.lib.data.model.BaseEntity;

public class RoundImageBean extends BaseEntity {

	public static final String ROUND_IMAGE_URL = "hall.getHallLink_new";

	/** 创建者ID */
	private long creater;
	/** 顺序 */
	private int sort_index;
	/** 描述 */
	private String explain;
	/** 缩略图 */
	private String pic_address;
	/** 项目最低等级 */
	private int hall_level;
	/** 创建时间 */
	private String create_time;
	/** 创建人昵称 */
	private String creater_name;
	/** 标题 */
	private String title;
	/** ID */
	private long id;
	/** 链接 */
	private String url;
	/** 项目ID */
	private int hall_id;
	/** 所属 APP 0为主站， 1为工具， 2为攻略 */
	private int type;
	

	public void setId(long id) {
		this.id = id;
	}

	public long getCreater() {
		return creater;
	}

	public void setCreater(long creater) {
		this.creater = creater;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPic_address() {
		return pic_address;
	}

	public void setPic_address(String pic_address) {
		this.pic_address = pic_address;
	}

	public int getHall_level() {
		return hall_level;
	}

	public void setHall_level(int hall_level) {
		this.hall_level = hall_level;
	}

	public int getSort_index() {
		return sort_index;
	}

	public void setSort_index(int sort_index) {
		this.sort_index = sort_index;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getHall_id() {
		return hall_id;
	}

	public void setHall_id(int hall_id) {
		this.hall_id = hall_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getCreater_name() {
		return creater_name;
	}

	public void setCreater_name(String creater_name) {
		this.creater_name = creater_name;
	}

}
