package com.miverix.lulu.http.model;

import android.view.View;

import java.util.List;

/**
 * Describes a game for a list, with its group count and two held View references, on top of
 * BaseModel. Equality and hashing depend only on getId(). A bean therefore equals another
 * MainSociatyGameBean or a GameBean with the same id, whatever its names, counts or views. isGroup
 * starts true, isSelected starts false, and group_count starts at 0.
 */
public class MainSociatyGameBean extends BaseModel {
	public String getGame_cname() {
		return game_cname;
	}


	public String getGame_desc() {
		return game_desc;
	}


	public String getGame_log() {
		return game_log;
	}


	public int getGroup_count() {
		return group_count;
	}


	public boolean isGroup() {
		return isGroup;
	}


	public boolean isSelected() {
		return isSelected;
	}


	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}


	public void setGame_desc(String game_desc) {
		this.game_desc = game_desc;
	}


	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}


	public void setGroup_count(int group_count) {
		this.group_count = group_count;
	}




	private static final long serialVersionUID = 1L;

	private String game_cname; // 中文游戏名称
	private String game_desc; // 游戏说明
	private String game_log; // 游戏logo
	private int group_count = 0;//商会数
	private boolean isSelected = false;
	private boolean isGroup = true;
	/**
	 * These hold View objects directly and are handed out as is by their getters, so callers share
	 * the same list and view.
	 */
	private List<View> listGroup;
	
	private View llView;


	
	public View getLlView() {
		return llView;
	}




	public void setLlView(View llView) {
		this.llView = llView;
	}



	public List<View> getListGroup() {
		return listGroup;
	}




	public void setListGroup(List<View> listGroup) {
		this.listGroup = listGroup;
	}




	/**
	 * This returns true only for a GameBean or MainSociatyGameBean with the same getId(); any
	 * other type gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof MainSociatyGameBean) {
			return this.getId() == ((MainSociatyGameBean) o).getId();
		}
		if (o instanceof GameBean) {
			GameBean dto = (GameBean) o;
			return this.getId() == dto.getId();
		}
		return false;
	}

	/**
	 * The hash comes from the decimal text of getId(), so two beans that are equal by id always
	 * hash alike. For example, an id of 7 hashes the same as the string "7".
	 */
	@Override
	public int hashCode() {
		return String.valueOf(getId()).hashCode();
	}




	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}
}
