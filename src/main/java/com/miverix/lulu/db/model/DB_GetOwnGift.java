/*
 * Holds one gift row for the xUtils database layer: the @Table and @Column annotations map each
 * annotated field to a column of the getOwnGift table, and @Id marks Id as the key. Plain getters
 * and setters move values in and out, while istimeout and isChecked carry extra per-item state for
 * the code that uses these objects.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "getOwnGift")
public class DB_GetOwnGift extends Bean implements Serializable {

	/**
	 * A fixed serial version keeps earlier serialized instances readable after compatible changes
	 * to the fields; changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = -936060791486369452L;
	@Id
	private long Id;
	@Column(column = "game_id")
	private String game_id;
	@Column(column = "game_came")
	private String game_came;
	@Column(column = "game_ename")
	private String game_ename;
	@Column(column = "game_log")
	private String game_log;
	@Column(column = "gift_name")
	private String gift_name;
	@Column(column = "gift_id")
	private int gift_id;
	@Column(column = "gift_key")
	private String gift_key;
	/**
	 * Public and without accessors, so callers read and write this field directly.
	 */
	public int istimeout;
	private boolean isChecked;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public String getGame_came() {
		return game_came;
	}

	public void setGame_came(String game_came) {
		this.game_came = game_came;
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

	public String getGift_name() {
		return gift_name;
	}

	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}

	public int getGift_id() {
		return gift_id;
	}

	public void setGift_id(int gift_id) {
		this.gift_id = gift_id;
	}

	public String getGift_key() {
		return gift_key;
	}

	public void setGift_key(String gift_key) {
		this.gift_key = gift_key;
	}
	

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
