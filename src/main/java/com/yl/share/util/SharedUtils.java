/*
 * Registers WeChat, WeChat Moments, QQ and QZone handlers with the Umeng social SDK, using fixed
 * app ids and keys. A single lazily created instance is used, and addSharedToTencent chains the
 * other methods to register all four.
 */
package com.yl.share.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class SharedUtils {

	/**
	 * Created on first call to getInstance and kept for the life of the process.
	 */
	private static SharedUtils mUtils;

	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String WX_APP_SECRECT = "YOUR_WX_APP_SECRET";

	public static SharedUtils getInstance() {
		// The null check and creation run under the class lock, so concurrent first calls yield
		// one instance.
		synchronized (SharedUtils.class) {
			if (mUtils == null)
				mUtils = new SharedUtils();
		}
		return mUtils;
	}

	public void addShareToWX(Context context) {
		UMWXHandler wxHandler = new UMWXHandler(context, WX_APP_ID,
				WX_APP_SECRECT);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(context, WX_APP_ID,
				WX_APP_SECRECT);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

	}

	public void addSharedToQQ(Context context) {
		// The QQ and QZone handlers need an Activity, so the context passed in must be one.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context,
				QQ_APP_ID, QQ_APP_KEY);
		qqSsoHandler.addToSocialSDK();
	}

	public void addSharedToQQZone(Context context) {
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				(Activity) context, QQ_APP_ID, QQ_APP_KEY);
		qZoneSsoHandler.addToSocialSDK();
	}

	/**
	 * Registers WeChat, Moments, QQ, then QZone in that order.
	 */
	public void addSharedToTencent(Context context) {
		addSharedToWXAndQQ(context);
		addSharedToQQZone(context);
	}

	public void addSharedToWXAndQQ(Context context) {
		addShareToWX(context);
		addSharedToQQ(context);
	}
}
