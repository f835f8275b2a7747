/*
 * Wraps the Umeng social service for two jobs: OAuth login with user-info lookup, and preparing
 * share content. Each constructor registers the Tencent handlers through SharedUtils and builds a
 * UMImage from a path or drawable id. The two-argument constructors take the login service, while
 * the content constructors leave the controller unset until initShared assigns the share service
 * and loads per-platform content. Login and info results are relayed to an optional
 * SoftwareLoginListen.
 */
package com.yl.share.util;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.Map;

public class WebSharedUtils {

	private Context mContext;
	private UMImage umImage;
	/**
	 * Only the content constructors set these, so they remain null after the login constructors.
	 */
	private String content, title, url;
	private SoftwareLoginListen softwareLoginListen;

	public void setSoftwareLoginListen(SoftwareLoginListen softwareLoginListen) {
		this.softwareLoginListen = softwareLoginListen;
	}

	/**
	 * Login constructor, in which the image comes from the path and the controller is the login
	 * service.
	 */
	public WebSharedUtils(Context mContext, String path) {
		this.mContext = mContext;
		umImage = new UMImage(mContext, path);
		SharedUtils.getInstance().addSharedToTencent(mContext);
		controller = UMServiceFactory
				.getUMSocialService("com.umeng.login");
	}

	/**
	 * No controller is assigned here, so initShared must run before getController or any share
	 * call.
	 */
	public WebSharedUtils(Context mContext, String content, String title,
			String url, String path) {
		this.mContext = mContext;
		SharedUtils.getInstance().addSharedToTencent(mContext);
		umImage = new UMImage(mContext, path);
		this.content = content;
		this.title = title;
		this.url = url;
	}

	public WebSharedUtils(Context mContext, int drawableid) {
		this.mContext = mContext;
		umImage = new UMImage(mContext, drawableid);
		SharedUtils.getInstance().addSharedToTencent(mContext);
		controller = UMServiceFactory
				.getUMSocialService("com.umeng.login");
	}

	public WebSharedUtils(Context mContext, String content, String title,
			String url, int drawableid) {
		this.mContext = mContext;
		SharedUtils.getInstance().addSharedToTencent(mContext);
		umImage = new UMImage(mContext, drawableid);
		this.content = content;
		this.title = title;
		this.url = url;
	}

	/**
	 * Starts OAuth for the given platform, and each callback is relayed only if a listener has
	 * been set.
	 */
	public void SoftWareLogin(SHARE_MEDIA plat) {
		controller.doOauthVerify(mContext, plat,
				new SocializeListeners.UMAuthListener() {
					@Override
					public void onStart(SHARE_MEDIA share_media) {
						if (softwareLoginListen != null) {
							softwareLoginListen.onLoginStart(share_media);
						}
					}

					@Override
					public void onComplete(Bundle bundle,
							SHARE_MEDIA share_media) {
						String uuid;
						// Sina returns the user id under "uid" while the other platforms use
						// "openid", so uuid takes whichever key matches.
						if (share_media == SHARE_MEDIA.SINA) {
							uuid = bundle.getString("uid");
						} else {
							uuid = bundle.getString("openid");
						}
						if (softwareLoginListen != null) {
							softwareLoginListen.onLoginComplete(bundle,
									share_media, uuid);
						}
					}

					@Override
					public void onError(SocializeException e,
							SHARE_MEDIA share_media) {
						if (softwareLoginListen != null) {
							softwareLoginListen.onLoginError(e, share_media);
						}
					}

					@Override
					public void onCancel(SHARE_MEDIA share_media) {
						if (softwareLoginListen != null) {
							softwareLoginListen.onLoginCancel(share_media);
						}
					}
				});
	}

	/**
	 * Fetches the platform profile; only the start and complete callbacks are relayed, with the
	 * status and info map passed through unchanged.
	 */
	public void onGettingUserInfo(SHARE_MEDIA share_media) {
		controller.getPlatformInfo(mContext, share_media, new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
				if (softwareLoginListen != null) {
					softwareLoginListen.onGettingInfoStart();
				}
			}

			@Override
			public void onComplete(int status, Map<String, Object> info) {
				if (softwareLoginListen != null) {
					softwareLoginListen.onGettingInfoSuccess(status, info);
				}
			}
		});
	}

	public interface SoftwareLoginListen {
		public void onLoginStart(SHARE_MEDIA share_media);

		public void onLoginComplete(Bundle bundle, SHARE_MEDIA share_media,
				String uuid);

		public void onLoginError(SocializeException e, SHARE_MEDIA share_media);

		public void onLoginCancel(SHARE_MEDIA share_media);

		public void onGettingInfoStart();

		public void onGettingInfoSuccess(int status, Map<String, Object> info);
	}

	/**
	 * Holds the login service or the share service, depending on the constructor and whether
	 * initShared has run.
	 */
	private UMSocialService controller;

	public void initShared() {
		// Overwrites any login controller, so later logins on this object go through the share
		// service.
		controller = UMServiceFactory
				.getUMSocialService("com.umeng.share");

		// Sina is removed from the platform list, and SSO login is then enabled through a Sina
		// handler.
		controller.getConfig().removePlatform(SHARE_MEDIA.SINA);
		controller.getConfig().setSsoHandler(new SinaSsoHandler());

		// These helpers all use the controller, so they must follow its assignment above.
		sharedToSWeixin();
		sharedToMotion();
		sharedToQQ();
		sharedToQQZone();
	}

	public UMSocialService getController() {
		return controller;
	}

	/**
	 * Builds WeChat content from the shared fields and registers it; closeToast turns off the
	 * SDK's toast for this config.
	 */
	private void sharedToSWeixin() {
		// 设置微信图文分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(url);
		weixinContent.setShareImage(umImage);
		controller.setShareMedia(weixinContent);
		controller.getConfig().closeToast();
	}

	/**
	 * Moments content is built the same way, with its own CircleShareContent type.
	 */
	private void sharedToMotion() {
		// 自定义 朋友圈
		CircleShareContent circleShareContent = new CircleShareContent();
		circleShareContent.setShareContent(content);
		circleShareContent.setTitle(title);
		circleShareContent.setTargetUrl(url);
		circleShareContent.setShareImage(umImage);
		controller.setShareMedia(circleShareContent);
		controller.getConfig().closeToast();
	}

	private void sharedToQQ() {
		// QQ content uses the same text, link and image, but closeToast is not called here.
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setTargetUrl(url);
		qqShareContent.setShareImage(umImage);
		controller.setShareMedia(qqShareContent);
	}

	private void sharedToQQZone() {
		// 空间

		QZoneShareContent qZoneShareContent = new QZoneShareContent();
		qZoneShareContent.setShareContent(content);
		qZoneShareContent.setTitle(title);
		qZoneShareContent.setTargetUrl(url);
		qZoneShareContent.setShareImage(umImage);
		controller.setShareMedia(qZoneShareContent);
	}

}
