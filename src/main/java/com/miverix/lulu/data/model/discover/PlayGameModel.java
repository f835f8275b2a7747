/*
 * Describes a game together with the members playing it. It holds the game's names, time,
 * popularity, type, platform, image, size, description and download field, plus member_list of
 * NowModel entries. Jackson fills it by key, building each nested NowModel along the way. None of
 * its fields carries @Column, so it serves as a parsed response object, not a declared row.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;
import java.util.List;

public class PlayGameModel extends Model implements Serializable {


    /**
     * game_time is a long, and game_hot, game_type and game_platform are ints. All of them read as
     * 0 when their keys are missing.
     */
    @JsonProperty("game_time")
	long game_time;
    
    @JsonProperty("game_cname")
	String game_cname;
    
    @JsonProperty("game_ename")
	String game_ename;

	@JsonProperty("game_hot")
	int game_hot;
	
	@JsonProperty("game_type")
	int game_type;

	/**
	 * Jackson builds one NowModel per array element. If the key is absent the list stays null, not
	 * empty, so check for null before iterating.
	 */
	@JsonProperty("member_list")
	List<NowModel> member_list;

	
	@JsonProperty("game_platform")
	int game_platform;
	
	@JsonProperty("game_log")
	String game_log;
	
	@JsonProperty("game_adown")
	String game_adown;
	
	@JsonProperty("game_explain")
	String game_explain;

	/**
	 * As in NewGameModel, the key "id" fills game_id.
	 */
	@JsonProperty("id")
	long game_id;
	@JsonProperty("game_image")
	String game_image;
	
	@JsonProperty("game_size")
	String game_size;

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

	public long getGame_time() {
		return game_time;
	}

	public void setGame_time(long game_time) {
		this.game_time = game_time;
	}

	public int getGame_hot() {
		return game_hot;
	}

	public void setGame_hot(int game_hot) {
		this.game_hot = game_hot;
	}

	public int getGame_type() {
		return game_type;
	}

	public void setGame_type(int game_type) {
		this.game_type = game_type;
	}

	public List<NowModel> getMember_list() {
		return member_list;
	}

	public void setMember_list(List<NowModel> member_list) {
		this.member_list = member_list;
	}

	public int getGame_platform() {
		return game_platform;
	}

	public void setGame_platform(int game_platform) {
		this.game_platform = game_platform;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public String getGame_adown() {
		return game_adown;
	}

	public void setGame_adown(String game_adown) {
		this.game_adown = game_adown;
	}

	public String getGame_explain() {
		return game_explain;
	}

	public void setGame_explain(String game_explain) {
		this.game_explain = game_explain;
	}

	public long getGame_id() {
		return game_id;
	}

	public void setGame_id(long game_id) {
		this.game_id = game_id;
	}

	public String getGame_image() {
		return game_image;
	}

	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}

	public String getGame_size() {
		return game_size;
	}

	public void setGame_size(String game_size) {
		this.game_size = game_size;
	}

}
