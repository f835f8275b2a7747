/*
 * Builds an Android Bundle through chained with calls and hands it out with get; it also holds the
 * string keys the app's screens use to pass arguments. Each with call writes one entry into the
 * single mBundle and returns this, and a later write to the same key replaces the earlier value. A
 * reader must use the same constant and the matching typed getter, since keys are compared as
 * exact strings.
 */
package com.miverix.lulu.bundle;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;

public class BundleWidth {

	/**
	 * Key case matters because matching is exact: INDEX holds the lowercase string index, while
	 * POSITION holds the uppercase POSITION.
	 */
	public static final String USER_INFO = "USER_INFO";

	public static final String RESOURCE = "RESOURCE";

	public static final String OBJECT = "object";

	public static final String GENDER = "gender";

	public static final String CIRCLE_ID = "circle_id";

	public static final String IS_FROM_COMMON = "IS_FROM_COMMON";

	// 游戏id常量
	public static final String GAME_ID = "game_id";

	public static final String OTHER_ID = "other_id";

	// 游戏名称常量
	public static final String GAME_NAME = "game_name";

	public static final String LEVEL_JSON_DATA = "level_json_data";

	public static final String GAME_TYPE = "GAME_TYPE";

	public static final String INDEX = "index";

	// 权限组
	public static final String GIFT_PRIVILEGE = "privilege";

	public static final String SEARCH_KEY = "search_key";

	// 专属组
	public static final String GIFT_EXCLUSIVE = "exclusive";

	// 普通组
	public static final String GIFT_NORMAL = "normal";

	public static final String GIFT_ID = "gift_id";

	public static final String GIFT_TYPE = "gift_type";

	public static final String MEMBER_NICK_NAME = "MEMBER_NICK_NAME";

	public static final String KEY_URL = "url";

	public static final String KEY_TARGET_CLASS = "targetClass";

	public static final String KEY_CANCEL_ABLE = "keyCancelAble";

	public static final String KEY_TITLE = "title";

	/**
	 * KEY_LIST and KEY_LIST1 are separate keys, so one Bundle can carry two lists.
	 */
	public static final String KEY_LIST = "keylist";

	public static final String KEY_LIST1 = "keylist1";

	public static final String KEY_COUNT = "count";

	/**
	 * Each ARGS_ key uses its own constant name as its value; for example, ARGS_GROUP_ID maps to
	 * the string ARGS_GROUP_ID.
	 */
	public static final String ARGS_SOCIETY_ID = "ARGS_SOCIETY_ID";

	public static final String ARGS_SEARCH_KEY = "ARGS_SEARCH_KEY";

	public static final String ARGS_GROUP_CHOOSE = "ARGS_GROUP_CHOOSE";

	public static final String ARGS_IS_FOCUS = "ARGS_IS_FOCUS";

	public static final String ARGS_IS_SYSTEM = "ARGS_IS_SYSTEM";

	public static final String ARGS_GROUP_ID = "ARGS_GROUP_ID";

	public static final String ARGS_DISCUSS_ID = "ARGS_DISCUSS_ID";

	public static final String ARGS_MEMBER_ID = "ARGS_MEMBER_ID";

	public static final String ARGS_DISCUSS_IM_ID = "ARGS_DISCUSS_IM_ID";

	public static final String ARGS_GROUP_IM_ID = "ARGS_GROUP_IM_ID";

	public static final String IS_SEARCH = "IS_SEARCH";

	public static final String WINDOW_POSITION = "WINDOW_POSITION";

	public static final String KEY_WINDOW_DATA = "keyWindowData";

	public static final String USER_BG = "USER_BG";

	public static final String USER_CIRCLE = "USER_CIRCLE";

	/**
	 * SOCIATY_ID holds sociaty_id, which differs from ARGS_SOCIETY_ID, so a value written under
	 * one is not found under the other; SEARCH_KEY and ARGS_SEARCH_KEY differ in the same way.
	 */
	public static final String SOCIATY_ID = "sociaty_id";

	public static final String SOCIATY_CIRCLE = "sociaty_circle";

	public static final String ARGS_DISCUSS_INVITE = "ARGS_DISCUSS_INVITE";

	public static final String HOT_KEY = "HOT_KEY";

	public static final String IS_GROUP_INFO = "IS_GROUP_INFO";

	public static final String EXTRA_IMAGE_INDEX = "EXTRA_IMAGE_INDEX";

	public static final String EXTRA_IMAGE_URLS = "EXTRA_IMAGE_URLS";

	public static final String SCREEN_NAME = "screen_name";

	public static final String PROFILE_IMAGE_URL = "profile_image_url";

	public static final String OPENID = "openid";

	public static final String THIRD_TYPE = "third_type";

	public static final String CHOOSE_TO_SEND = "CHOOSE_TO_SEND";

	public static final String NEED_SAVE = "NEED_SAVE";

	public static final String DISCOUNT = "DISCOUNT";

	public static final String GAME_CNAME = "GAME_CNAME";

	public static final String GAME_EXPLAIN = "GAME_EXPLAIN";

	public static final String MEMBER_INFO = "MEMBER_INFO";

	public static final String MY_DIAMOND = "MY_DIAMOND";

	public static final String MY_VOUCHERS = "MY_VOUCHERS";

	public static final String IS_DELETE = "IS_DELETE";

	public static final String GIFT_LIST = "GIFT_LIST";

	public static final String POSITION = "POSITION";

	public static final String PRAISE_COUNT = "PRAISE_COUNT";

	public static final String STATE_POSITION = "STATE_POSITION";

	public static final String NO_PHONE_USER = "NO_PHONE_USER";

	public static final String MY_SCORE = "MY_SCORE";

	public static final String SCREEN = "SCREEN";

	public static final String IS_ORDER = "IS_ORDER";

	public static final String USER_CODE = "USER_CODE";

	public static final String IS_MINE = "IS_MINE";

	public static final String KEY_STRING = "keyString";

	public static final String SOCIATY_LEVEL = "SOCIATY_LEVEL";

	public static final String FROM_PHOTO = "FROM_PHOTO";

	public static final String USER_DETAIL = "USER_DETAIL";

	public static final String NEED_BACK = "NEED_BACK";
	
	//举报参数常量
	public static final String REPORT_MODEL_TYPE = "model_type";

	public static final String REPORT_MODEL_NAME = "model_name";

	public static final String REPORT_ID = "report_id";

	/**
	 * KEY_PHONE_CODE and KEY_PHONE hold different strings, so they are separate entries.
	 */
	public static final String KEY_PHONE_CODE = "phone_number_code";

	public static final String KEY_PHONE = "phone_number";

	public static final String KEY_REAL_NAME = "real_name";

	/**
	 * Assigned here and again in the constructor; the constructor's assignment replaces this one,
	 * so each instance starts empty.
	 */
	private Bundle mBundle = new Bundle();

	public BundleWidth() {
		super();
		this.mBundle = new Bundle();
	}

	/**
	 * Overloads resolve by Java's most-specific rule: with(key, "x") picks the String overload
	 * rather than this one, and with(key, 5) picks the int overload, so it must be read with
	 * getInt, not getLong.
	 */
	public BundleWidth with(String key, Serializable value) {
		mBundle.putSerializable(key, value);
		return this;
	}

	/**
	 * Copies every entry of the given bundle in, overwriting keys already present here.
	 */
	public BundleWidth with(Bundle bundle) {
		mBundle.putAll(bundle);
		return this;
	}

	public BundleWidth with(String key, String value) {
		mBundle.putString(key, value);
		return this;
	}

	/**
	 * A long argument such as 5L lands here and is read back with getLong.
	 */
	public BundleWidth with(String key, long value) {
		mBundle.putLong(key, value);
		return this;
	}

	public BundleWidth with(String key, SparseArray<? extends Parcelable> value) {
		// Stored with putSparseParcelableArray, so it must be read with getSparseParcelableArray.
		mBundle.putSparseParcelableArray(key, value);
		return this;
	}

	public BundleWidth with(String key, int value) {
		mBundle.putInt(key, value);
		return this;
	}

	/**
	 * Returns the live Bundle rather than a copy, so later with calls also change a bundle already
	 * handed out.
	 */
	public Bundle get() {
		return mBundle;
	}
}
