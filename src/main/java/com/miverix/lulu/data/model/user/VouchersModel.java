/*
 * Holds one voucher record. Jackson fills it from the JSON keys named in each @JsonProperty, and
 * the Model base class persists every one of its seven @Column fields. Accessors only read and
 * write the fields, with no checks or conversions.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 优惠券
 */

public class VouchersModel extends Model implements Serializable {

	@JsonProperty("edit_time")
	@Column
	long edit_time;
	@JsonProperty("price")
	@Column
	long price;
	/**
	 * Time, price and status values are kept as raw longs exactly as received. Nothing in this
	 * class compares end_time with now_time or interprets status.
	 */
	@JsonProperty("end_time")
	@Column
	long end_time;
	@JsonProperty("status")
	@Column
	long status;

	@JsonProperty("date")
	@Column
	long date;

	@JsonProperty("now_time")
	@Column
	long now_time;

	@JsonProperty("name")
	@Column
	String name;
	
	public long getEdit_time() {
		return edit_time;
	}

	public void setEdit_time(long edit_time) {
		this.edit_time = edit_time;
	}

	public long getPrice() {
		return price;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public long getNow_time() {
		return now_time;
	}

	public void setNow_time(long now_time) {
		this.now_time = now_time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
