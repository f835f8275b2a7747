/*
 * Base for push-message handlers: subclasses implement doSomething for a MsgPackage, and static
 * helpers post system notifications, turn an EMMsgBean into a received text EMMessage, and save,
 * read or mark read the topic messages kept by InterestDao. notifyToInsterst ties these together.
 * It builds a bean from the package, adds the resulting message to the application's interest
 * conversation, broadcasts the FILTER action, then persists the bean. The string constants name
 * push fields, and FILTER is also the broadcast action.
 */
package com.miverix.lulu.abs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.db.InterestDao;
import com.miverix.lulu.imp.EMMsgBean;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public abstract class PushMsgAbs {
	/** 发送所有人 */
	public static final int SEND_ALL_USER = -1;
	/** 发送给单个人 */
	public static final int SEND_SINGLE_USER = 1;

	/** wap网页推送 */
	public static final int TYPE_POST_WEB = 1;
	/** 游戏活动推送 */
	public static final int TYPE_GAME_ACT = 2;
	/** 消息提醒 */
	public static final int TYPE_MSG_WARN = 3;
	/** 专题推送 */
	public static final int TYPE_INTEREST_ACT = 4;

	/**
	 * Field-name keys for push data; of these, this class itself only uses FILTER, as the
	 * broadcast action in notifyToInsterst.
	 */
	public static final String TYPE = "type";
	public static final String URL = "url";
	public static final String NOTICE_TITLE = "notice_title";
	public static final String NOTICE_CONTENT = "notice_content";
	public static final String NOTICE_IMGURL = "notice_imgUrl";
	public static final String PUSH_TIME = "push_time";
	public static final String PUSH_ID = "push_id";
	public static final String POST_ID = "post_id";
	public static final String GAME_ID = "game_id";
	public static final String FILTER = "interest_filter";

	/**
	 * Entry point each subclass implements to act on one received MsgPackage.
	 */
	public abstract void doSomething(Context mContext, MsgPackage msgPackage);

	public static <T> void createNoitification(Context mContext,
			Class<T> nextClass, Bundle data, int icoRes, String authorw,
			String content) {
		// The icon is always ic_logo and the ticker is the app name plus a fixed suffix; the
		// icoRes argument serves only as the PendingIntent request code and the notification id.
		int icon = R.drawable.ic_logo;// 通知图标
		long when = System.currentTimeMillis();
		String mAppName = mContext.getString(R.string.app_name);
		String defTickerText = mAppName + "有新消息";
		Notification notification = new Notification(icon, defTickerText, when);
		Intent notificationIntent = null;
		// With no target class the notification still gets an Intent, just one with no component
		// set.
		if (nextClass != null) {
			notificationIntent = new Intent(mContext, nextClass);
		} else {
			notificationIntent = new Intent();
		}
		if (data != null) {
			notificationIntent.putExtras(data);
		}
		// Reusing icoRes as the request code with FLAG_UPDATE_CURRENT means a later call with the
		// same icoRes overwrites the extras of the earlier PendingIntent, and notify with that
		// same id replaces the earlier notification instead of adding a second one.
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, icoRes,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(mContext, authorw, content,
				contentIntent);
		// Auto-cancel removes the notification once tapped; assigning defaults outright replaces
		// any earlier defaults, so only the default sound is requested.
		notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		NotificationManager nManager = getNotificationManager(mContext);
		nManager.notify(icoRes, notification);
	}

	public static NotificationManager getNotificationManager(Context mContext) {
		return (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * 将推送的值转换成环信
	 * 
	 * @param bean
	 * @return
	 */
	public static EMMessage createEMMessage(EMMsgBean bean) {
		// Created as a receive-direction text message so it appears as incoming from bean.sender.
		EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		TextMessageBody body = new TextMessageBody(bean.content);
		msg.addBody(body);
		msg.setFrom(bean.sender);
		msg.setTo(bean.receiver);
		msg.setMsgTime(bean.pushTime);
		// unread 0 means unread; any other value, e.g. the 1 written by update, marks the message
		// read.
		if (bean.unread == 0) {
			msg.setUnread(true);
		} else {
			msg.setUnread(false);
		}
		msg.setMsgId(bean.msgId);
		return msg;
	}

	/**
	 * 保存专题推送的消息
	 * 
	 * @param mContext
	 * @param emMessage
	 */
	public static void saveInterestMsg(Context mContext, EMMsgBean emMessage) {
		InterestDao dao = new InterestDao(mContext);
		dao.save(emMessage);
	}

	/**
	 * 从本地库中取专题推送的消息
	 * 
	 * @param mContext
	 * @param receiver
	 * @return
	 * @see InterestDao#getAllMsgByMemberId(String)
	 */
	public static List<EMMsgBean> getInterestMsg(Context mContext,
			String receiver) {
		InterestDao dao = new InterestDao(mContext);
		return dao.getAllMsgByMemberId(receiver);
	}

	/**
	 * 批量修改阅读字段为已读
	 * 
	 * @param mContext
	 * @return
	 * @see InterestDao#update(int, String)
	 */
	public static int update(Context mContext) {
		// Writes 1 (read) to the current member's stored topic messages and returns
		// InterestDao.update's result.
		InterestDao dao = new InterestDao(mContext);
		return dao.update(1, GlobalData.getInstance().getMemberId());
	}

	/**
	 * 将最新推送通知
	 * 
	 * @param msgPackage
	 */
	public void notifyToInsterst(Context mContext, MsgPackage msgPackage) {
		EMMsgBean bean = new EMMsgBean();
		
		// A missing title becomes an empty body, so the text message is never built from null.
		bean.content = msgPackage.notice_title != null ? msgPackage.notice_title : "";
		bean.pushTime = msgPackage.push_time;
		// Sender is the fixed "interest" tag and the receiver is the logged-in member; the id
		// comes from the current time in milliseconds, and unread 0 makes createEMMessage flag the
		// message unread.
		bean.sender = "interest";
		bean.receiver = GlobalData.getInstance().getMemberId();
		bean.msgId = String.valueOf(System.currentTimeMillis());
		bean.unread = 0;
		EMMessage msg = createEMMessage(bean);
		// The message is added to the in-memory interest conversation before the broadcast, so
		// receivers of FILTER can find it there; only after that is the bean written to the
		// database.
		EMConversation em = LuluApplication.getInstance().getInterestItem();
		em.addMessage(msg);

		Intent intent = new Intent();
		intent.setAction(FILTER);
		mContext.sendBroadcast(intent);

		saveInterestMsg(mContext, bean);
	}

}
