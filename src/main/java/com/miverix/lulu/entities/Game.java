/*
 * Holds one game record as string fields behind getters and setters, plus two booleans, isInstall
 * and isChecked, that only their setters change. Equality and hashing both read game_cname alone.
 * Two records with the same name therefore count as duplicates in a HashSet, as a HashMap key or
 * in List.contains, whatever their other fields hold. GameInfo.convertToGameInfo reads several of
 * these fields, such as the name, explanation, size and adown link, to build a GameInfo. The class
 * is Serializable with a fixed version number.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;

public class Game implements Serializable, INoProguard {
	/**
	 * Fixed rather than left to the computed default, so adding or removing fields does not by
	 * itself make earlier serialized Game objects unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 游戏ID
	 */
	private String game_id;
	/**
	 * 游戏中文名
	 */
	private String game_cname;
	/**
	 * 游戏英文名
	 */
	private String game_ename;
	/**
	 * 游戏类型id
	 */
	private String game_type;
	/**
	 * 游戏类型名称
	 */
	private String type_name;
	/**
	 * 游戏时间
	 */
	private String game_time;
	/**
	 * 游戏log
	 */
	private String game_log;
	/**
	 * 游戏颜色
	 */
	private String game_color;
	/**
	 * 游戏用于游戏吧变量
	 */
	private String game_bbs_id;
	/**
	 * 游戏说明
	 */
	private String game_explain;
	private String game_level;
	/**
	 * 游戏系统
	 */
	private String game_system;
	/**
	 * 游戏方法
	 */
	private String game_method;
	/**
	 * 游戏热
	 */
	private String game_hot;
	/**
	 * 游戏图片
	 */
	private String game_image;
	/**
	 * 游戏积分
	 */
	private String game_point;
	/**
	 * 游戏大小
	 */
	private String game_size;
	/**
	 * 游戏下载链接
	 */
	private String game_adown;
	private String game_idown;
	/**
	 * 游戏链接
	 */
	private String game_link;
	/**
	 * 游戏喜欢次数
	 */
	private String game_focus;
	/**
	 * Copied into GameInfo.mDownCount by the one-argument convertToGameInfo; the varargs overload
	 * does not copy it.
	 */
	private String game_download_count;
	/*
	 * 游戏的好评次数
	 */
	private String game_like;
	private String game_time_level;
	private String guildGiftStatus;


	/**
	 * 游戏礼包数量
	 */
	private String gift_count;

	private String gift_info;

	public String getSubmit_time() {
		return submit_time;
	}

	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}

	/**
	 * Declared after its accessors; where a field sits in the class body does not affect how the
	 * methods reach it.
	 */
	private String submit_time;



	// 是否安装
	private boolean isInstall;

	/**
	 * Starts false and changes only through setChecked; neither boolean flag takes part in equals
	 * or hashCode.
	 */
	private boolean isChecked = false;

	/**
	 * Any object that is not a Game, including null, gives false. For two Games only game_cname is
	 * compared, so records that differ in id or any other field are still equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Game) {
			Game game = (Game)o;
			// Two null names are equal. A null name on only one side gives false.
			if (game_cname == null ? game.game_cname == null : game_cname.equals(game.game_cname))
				return true;
			else
				return false;
		} else {
			return false;
		}

	}

	/**
	 * Hashes the one field that equals compares, so equal Games get equal hash codes; if equals
	 * ever reads more fields, this must read the same ones. A null name gives 0.
	 */
	@Override
	public int hashCode() {
		return game_cname == null ? 0 : game_cname.hashCode();
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isInstall() {
		return isInstall;
	}

	public void setInstall(boolean isInstall) {
		this.isInstall = isInstall;
	}

	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public String getGame_cname() {
		return game_cname;
	}

	/**
	 * game_cname drives equals and hashCode, so changing it while the object sits in a HashSet or
	 * as a HashMap key leaves it filed under its old hash and lookups miss it.
	 */
	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGame_ename() {
		return game_ename;
	}

	public void setGame_ename(String game_ename) {
		this.game_ename = game_ename;
	}

	public String getGame_type() {
		return game_type;
	}

	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getGame_time() {
		return game_time;
	}

	public void setGame_time(String game_time) {
		this.game_time = game_time;
	}

	/**
	 * GameInfo.convertToGameInfo copies this value into mIcoUrl.
	 */
	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public String getGame_explain() {
		return game_explain;
	}

	public void setGame_explain(String game_explain) {
		this.game_explain = game_explain;
	}

	public String getGame_link() {
		return game_link;
	}

	public void setGame_link(String game_link) {
		this.game_link = game_link;
	}

	/**
	 * Both convertToGameInfo overloads that take a Game copy this into GameInfo.mUrl.
	 */
	public String getGame_adown() {
		return game_adown;
	}

	public void setGame_adown(String game_adown) {
		this.game_adown = game_adown;
	}

	public String getGame_idown() {
		return game_idown;
	}

	public void setGame_idown(String game_idown) {
		this.game_idown = game_idown;
	}

	public String getGame_level() {
		return game_level;
	}

	public void setGame_level(String game_level) {
		this.game_level = game_level;
	}

	public String getGame_system() {
		return game_system;
	}

	public void setGame_system(String game_system) {
		this.game_system = game_system;
	}

	public String getGame_method() {
		return game_method;
	}

	public void setGame_method(String game_method) {
		this.game_method = game_method;
	}

	public String getGame_hot() {
		return game_hot;
	}

	public void setGame_hot(String game_hot) {
		this.game_hot = game_hot;
	}

	public String getGame_image() {
		return game_image;
	}

	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}

	public String getGame_point() {
		return game_point;
	}

	public void setGame_point(String game_point) {
		this.game_point = game_point;
	}

	public String getGame_size() {
		return game_size;
	}

	public void setGame_size(String game_size) {
		this.game_size = game_size;
	}

	public String getGame_color() {
		return game_color;
	}

	public void setGame_color(String game_color) {
		this.game_color = game_color;
	}

	public String getGame_bbs_id() {
		return game_bbs_id;
	}

	public void setGame_bbs_id(String game_bbs_id) {
		this.game_bbs_id = game_bbs_id;
	}

	public String getGame_like() {
		return game_like;
	}

	public void setGame_like(String game_like) {
		this.game_like = game_like;
	}

	public String getGame_time_level() {
		return game_time_level;
	}

	public void setGame_time_level(String game_time_level) {
		this.game_time_level = game_time_level;
	}

	public String getGuildGiftStatus() {
		return guildGiftStatus;
	}

	public void setGuildGiftStatus(String guildGiftStatus) {
		this.guildGiftStatus = guildGiftStatus;
	}

	public String getGame_download_count() {
		return game_download_count;
	}

	public void setGame_download_count(String game_download_count) {
		this.game_download_count = game_download_count;
	}

	/**
	 * Copied into GameInfo.mGoodCount by both Game-based convertToGameInfo overloads.
	 */
	public String getGame_focus() {
		return game_focus;
	}

	public void setGame_focus(String game_focus) {
		this.game_focus = game_focus;
	}

	public String getGift_count() {
		return gift_count;
	}

	public void setGift_count(String gift_count) {
		this.gift_count = gift_count;
	}

	public String getGift_info() {
		return gift_info;
	}

	public void setGift_info(String gift_info) {
		this.gift_info = gift_info;
	}


}
