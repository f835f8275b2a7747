/*
 * Holds one game entry and lets Android pass it between components as a Parcel. writeToParcel
 * writes id and thirteen fields in a fixed order. The package-private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. gift_desc, isFocus and progressBar are
 * never written, so a bean rebuilt from a Parcel has null, false and null there. game_size and
 * game_adown start as "0" and "" only for beans made with the no-arg constructor; after
 * unparceling they hold whatever was written, which may be null.
 */
package com.miverix.lulu.http.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ProgressBar;

import com.prinetra.lib.data.model.BaseEntity;

public class InternalGameBean extends BaseEntity implements Parcelable {
	
	private String game_size = "0";
	
	private String game_adown = "";
	
	public static final String EXTRA_GAME = "EXTRA_GAME";
	
	public static final String GAME_FOCUS_STATE = "hall.isMemberConcern";
	
	/**
	 * A live view reference kept only in memory; it is not written to the Parcel, so a copy made
	 * through CREATOR always has null here.
	 */
	private ProgressBar progressBar = null;
	
	private String gift_number;
	/** 
	 * 0 未关注 
	 * 1 已关注
	 */
	private int attention;
	/**
	 * Parceled as an int right after attention; any change to its type must change both the write
	 * and the read.
	 */
	private int game_type;
	
	private String gift_desc;
	/**  中文游戏名称 */
	private String game_cname;
	/**  英文游戏名称 */
	private String game_ename;
	/**  游戏logo */
	private String game_log;
	/** 	 游戏说明 */
	private String game_explain;
	/**  游戏类型名称 */
	private String type_name;

	/** 1关注中0未关注 */
	private int game_focus;
	/** 礼包数量 */
	private int gift_num;
	/** 是否关注 */
	private boolean isFocus;
	
	private String member_game;
	

	public InternalGameBean() {

	}

	/**
	 * Each read must match writeToParcel's write at the same position. Adding, dropping or
	 * reordering a field on one side only shifts every later read, so values land in the wrong
	 * fields or read as the wrong type.
	 */
	InternalGameBean(Parcel in) {
		id = in.readInt();
		member_game = in.readString();
		game_cname = in.readString();
		game_ename = in.readString();
		game_log = in.readString();
		game_explain = in.readString();
		type_name = in.readString();
		game_focus = in.readInt();
		gift_num = in.readInt();
		attention = in.readInt();
		game_type = in.readInt();
		gift_number = in.readString();
		game_size = in.readString();
		game_adown = in.readString();
	}

	/**
	 * Android finds this by the exact name CREATOR when unparceling, so it must stay public,
	 * static and named as is.
	 */
	public static final Parcelable.Creator<InternalGameBean> CREATOR = new InternalGameBeanCreator();
	
	
	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public String getGame_adown() {
		return game_adown;
	}

	public void setGame_adown(String game_adown) {
		this.game_adown = game_adown;
	}

	public String getGame_size() {
		return game_size;
	}

	public void setGame_size(String game_size) {
		this.game_size = game_size;
	}
	public String getGift_number() {
		return gift_number;
	}

	public void setGift_number(String gift_number) {
		this.gift_number = gift_number;
	}

	public int getGame_type() {
		return game_type;
	}

	public void setGame_type(int game_type) {
		this.game_type = game_type;
	}

	public String getGift_desc() {
		return gift_desc;
	}

	public void setGift_desc(String gift_desc) {
		this.gift_desc = gift_desc;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGame_ename() {
		return game_ename;
	}

	public void setGame_ename(String game_ename) {
		this.game_ename = game_ename;
	}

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

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public int getGame_focus() {
		return game_focus;
	}

	public void setGame_focus(int game_focus) {
		this.game_focus = game_focus;
	}

	public int getGift_num() {
		return gift_num;
	}

	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}

	public boolean isFocus() {
		return isFocus;
	}

	public void setFocus(boolean isFocus) {
		this.isFocus = isFocus;
	}

	public String getMember_game() {
		return member_game;
	}

	public void setMember_game(String member_game) {
		this.member_game = member_game;
	}

	public int getAttention() {
		return attention;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}

	/**
	 * These match the 0 and 1 values documented on attention.
	 */
	public static final int ATTENTION_N = 0;
	public static final int ATTENTION_Y = 1;

	@Override
	public int describeContents() {
		// Returns 0 because the bean writes no file descriptors into the Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(member_game);
		dest.writeString(game_cname);
		dest.writeString(game_ename);
		dest.writeString(game_log);
		dest.writeString(game_explain);
		dest.writeString(type_name);
		dest.writeInt(game_focus);
		dest.writeInt(gift_num);
		dest.writeInt(attention);
		dest.writeInt(game_type);
		dest.writeString(gift_number);
		dest.writeString(game_size);
		dest.writeString(game_adown);
	}
}
