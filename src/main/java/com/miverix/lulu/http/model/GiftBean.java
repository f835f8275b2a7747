/*
 * Carries the same gift fields as Gift, plus an id from BaseEntity, in a form Android can pass
 * between components through a Parcel. writeToParcel flattens the fields and CREATOR rebuilds an
 * instance through the package-private Parcel constructor, which reads them back in the same
 * sequence. Apart from that pair, the accessors only store and return values.
 */
package com.miverix.lulu.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinetra.lib.data.model.BaseEntity;

public class GiftBean extends BaseEntity implements Parcelable {
	/**
	 * 礼包 ID
	 */
	private String gift_id;

	/**
	 * 礼包名称
	 */
	private String gift_name;

	/**
	 * 礼包所属游戏ID
	 */
	private String gift_game;

	/**
	 * 礼包类型
	 */
	private String gift_type;

	/**
	 * 礼包内容
	 */
	private String gift_content;

	/**
	 * 礼包开始时间
	 */
	private String gift_stime;

	/**
	 * 礼包结束时间
	 */
	private String gift_etime;

	/**
	 * 礼包领取数量显示
	 */
	private String gift_number;

	/**
	 * 礼包总数
	 */
	private String gift_total;

	/**
	 * 礼包领取激活码
	 */
	private String gift_key;

	/**
	 * 礼包链接地址
	 */
	private String gift_portal;

	/**
	 * 礼包顺序
	 */
	private String gift_index;

	/**
	 * 礼包描述信息
	 */
	private String gift_desc;

	/**
	 * 游戏图标
	 */
	private String game_logo;

	/**
	 * 礼包剩余数量
	 */
	private String gift_left;

	/**
	 * 游戏是否收费
	 */
	private String game_type;

	/**
	 * 游戏log地址
	 */
	private String game_log;

	/**
	 * 是工会礼包
	 */
	private String is_sociaty;

	/** 礼包分值 */
	private int gift_price;

	/**
	 * gift_price is the one int field and is parceled last as an int; the others are strings and
	 * read null when never set.
	 */
	public int getGift_price() {
		return gift_price;
	}

	public void setGift_price(int gift_price) {
		this.gift_price = gift_price;
	}

	public String getGift_id() {
		return gift_id;
	}

	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}

	public String getGift_name() {
		return gift_name;
	}

	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}

	public String getGift_game() {
		return gift_game;
	}

	public void setGift_game(String gift_game) {
		this.gift_game = gift_game;
	}

	public String getGift_type() {
		return gift_type;
	}

	public void setGift_type(String gift_type) {
		this.gift_type = gift_type;
	}

	public String getGift_content() {
		return gift_content;
	}

	public void setGift_content(String gift_content) {
		this.gift_content = gift_content;
	}

	public String getGift_stime() {
		return gift_stime;
	}

	public void setGift_stime(String gift_stime) {
		this.gift_stime = gift_stime;
	}

	public String getGift_etime() {
		return gift_etime;
	}

	public void setGift_etime(String gift_etime) {
		this.gift_etime = gift_etime;
	}

	public String getGift_number() {
		return gift_number;
	}

	public void setGift_number(String gift_number) {
		this.gift_number = gift_number;
	}

	public String getGift_total() {
		return gift_total;
	}

	public void setGift_total(String gift_total) {
		this.gift_total = gift_total;
	}

	public String getGift_key() {
		return gift_key;
	}

	public void setGift_key(String gift_key) {
		this.gift_key = gift_key;
	}

	public String getGift_portal() {
		return gift_portal;
	}

	public void setGift_portal(String gift_portal) {
		this.gift_portal = gift_portal;
	}

	public String getGift_index() {
		return gift_index;
	}

	public void setGift_index(String gift_index) {
		this.gift_index = gift_index;
	}

	public String getGift_desc() {
		return gift_desc;
	}

	public void setGift_desc(String gift_desc) {
		this.gift_desc = gift_desc;
	}

	public String getGame_logo() {
		return game_logo;
	}

	public void setGame_logo(String game_logo) {
		this.game_logo = game_logo;
	}

	public String getGift_left() {
		return gift_left;
	}

	public void setGift_left(String gift_left) {
		this.gift_left = gift_left;
	}

	public String getGame_type() {
		return game_type;
	}

	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public String getis_sociaty() {
		return is_sociaty;
	}

	public void setis_sociaty(String is_sociaty) {
		this.is_sociaty = is_sociaty;
	}

	/**
	 * Same key values as in Gift.
	 */
	public static final String GIFT_ID = "giftId", GIFT_LIST = "giftList";

	/**
	 * GIFT_TYPE is "GUILD_GIFT" and GUILD_GIFT is "0" here, the reverse of Gift's pairing, while
	 * HALL_GIFT is "1" in both; code testing a value must use the constant from the class that
	 * defined it.
	 */
	public static final String GIFT_TYPE = "GUILD_GIFT", HALL_GIFT = "1",
			GUILD_GIFT = "0";

	/** 礼包列表接口 */
	public static final String GIFT_LIST_URL = "sociaty.getHallGift";

	/**
	 * Returns 0 because the parcel holds only ints and strings, no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Explicit no-argument constructor; declaring the Parcel constructor removes the implicit one,
	 * so code creating an empty GiftBean depends on this.
	 */
	public GiftBean() {

	}

	/**
	 * The flags argument is not read; every field is written the same way whatever the parcel is
	 * for.
	 */
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// The write order is the parcel format: the int id first, then eighteen strings, then
		// gift_price as an int. Adding, removing or reordering a write here without the same
		// change in the Parcel constructor shifts every later value into the wrong field.
		out.writeInt(this.id);
		// writeString accepts null, so unset string fields survive the trip and come back null.
		out.writeString(this.game_log);
		out.writeString(this.game_logo);
		out.writeString(this.game_type);
		out.writeString(this.gift_content);
		out.writeString(this.gift_desc);
		out.writeString(this.gift_etime);
		out.writeString(this.gift_game);
		out.writeString(this.gift_index);
		out.writeString(this.gift_id);
		out.writeString(this.gift_key);
		out.writeString(this.gift_left);
		out.writeString(this.gift_number);
		out.writeString(this.gift_portal);
		out.writeString(this.gift_stime);
		out.writeString(this.gift_total);
		out.writeString(this.is_sociaty);
		out.writeString(this.gift_name);
		out.writeString(this.gift_type);
		out.writeInt(this.gift_price);
	}

	/**
	 * Android looks up this public static CREATOR field by name to unparcel the type; without it,
	 * reading a GiftBean from a Parcel fails at runtime.
	 */
	public static final Parcelable.Creator<GiftBean> CREATOR = new Parcelable.Creator<GiftBean>() {

		@Override
		public GiftBean createFromParcel(Parcel source) {
			// Delegates to the package-private constructor, which is why code outside the package
			// goes through CREATOR.
			return new GiftBean(source);
		}

		@Override
		public GiftBean[] newArray(int i) {
			// Allocates an array of i null slots for the framework to fill.
			return new GiftBean[i];
		}
	};

	// Reads fields in the same order writeToParcel writes them
	GiftBean(Parcel in) {
		// The id goes through setId while the rest are assigned directly, and its int is read
		// before any string.
		this.setId(in.readInt());
		this.game_log = in.readString();
		this.game_logo = in.readString();
		this.game_type = in.readString();
		this.gift_content = in.readString();
		this.gift_desc = in.readString();
		this.gift_etime = in.readString();
		this.gift_game = in.readString();
		this.gift_index = in.readString();
		this.gift_id = in.readString();
		this.gift_key = in.readString();
		this.gift_left = in.readString();
		this.gift_number = in.readString();
		this.gift_portal = in.readString();
		this.gift_stime = in.readString();
		this.gift_total = in.readString();
		this.is_sociaty = in.readString();
		this.gift_name = in.readString();
		this.gift_type = in.readString();
		this.gift_price = in.readInt();
	}
}
