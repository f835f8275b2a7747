/*
 * Describes one game entry in a listing: names, image, size, description, type, gift count, a
 * renewal value and a download field. Each field pairs a JSON key with @Column, so the same object
 * is parsed from the response and stored. The fields are package-private, so code in this package
 * can reach them directly as well as through the accessors.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class NewGameModel extends Model implements Serializable {
	@JsonProperty("game_image")
	@Column
	String game_image;
	@JsonProperty("game_cname")
	@Column
	String game_cname;
	/**
	 * game_size and game_type are text here. PlayGameModel keeps game_type as an int, so values
	 * copied between the two need converting.
	 */
	@JsonProperty("game_size")
	@Column
	String game_size;
	@JsonProperty("game_explain")
	@Column
	String game_explain;
	@JsonProperty("game_type")
	@Column
	String game_type;
	/**
	 * The key "id" lands in game_id, the same pairing PlayGameModel uses, so both kinds of object
	 * carry the game's id in a field of that name.
	 */
	@JsonProperty("id")
	@Column
	long game_id;
	@JsonProperty("gift_num")
	@Column
	long gift_num;
	/**
	 * An int, read as 0 when the key is absent.
	 */
	@JsonProperty("renewal")
	@Column
	int renewal;

	@JsonProperty("game_log")
	@Column
	String game_log;

	@JsonProperty("game_adown")
	@Column
	String game_adown;

	public String getGame_explain() {
		return game_explain;
	}

	public void setGame_explain(String game_explain) {
		this.game_explain = game_explain;
	}

	public String getGame_image() {
		return game_image;
	}

	public void setGame_image(String game_image) {
		this.game_image = game_image;
	}

	public int getRenewal() {
		return renewal;
	}

	public void setRenewal(int renewal) {
		this.renewal = renewal;
	}

	public String getGame_size() {
		return game_size;
	}

	public void setGame_size(String game_size) {
		this.game_size = game_size;
	}

	public long getGame_id() {
		return game_id;
	}

	public void setGame_id(long game_id) {
		this.game_id = game_id;
	}

	public long getGift_num() {
		return gift_num;
	}

	public void setGift_num(long gift_num) {
		this.gift_num = gift_num;
	}

	public String getGame_type() {
		return game_type;
	}

	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public String getGame_adown() {
		return game_adown;
	}

	public void setGame_adown(String game_adown) {
		this.game_adown = game_adown;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

}
