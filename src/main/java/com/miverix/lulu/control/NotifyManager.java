/*
 * Turns the download list held by DownloadManager into status-bar notifications each time an
 * observed object reports a change. update counts the items by download state and sums the sizes
 * of active downloads into a percentage. It then posts either a finished or paused summary, or an
 * ongoing progress notification, under id 2048. Every notification opens GameCenterActivity with
 * the GameDownFragment extra. One shared instance keeps the context, the NotificationManager and a
 * PendingIntent that the constructor builds once.
 */
package com.miverix.lulu.control;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.miverix.lulu.R;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.ui.gamecenter.GameCenterActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The Builder calls are guarded by the runtime SDK check in getNotify, so lint's new-API warnings
 * are silenced for the class.
 */
@SuppressLint("NewApi")
public class NotifyManager implements Observer {

	private static NotifyManager instance;
	private Context mContext;
	private NotificationManager mNotiMgr;
	private List<GameInfo> downedGameList;
	private PendingIntent pendingIntent;
	/**
	 * Starts true. It is set true after each progress notification and false after the paused
	 * notification under id 1024. The paused branch in update runs only while it is false.
	 */
	private boolean isAlreadyNotifiCancle = true;

	/**
	 * The context from the first call is kept for the life of the process, and later callers'
	 * contexts are ignored. The second null check inside the lock stops two concurrent first calls
	 * from building two instances.
	 */
	public static NotifyManager getNotifyMgrInstance(Context context) {
		if (instance == null) {
			synchronized (NotifyManager.class) {
				if (instance == null) {
					instance = new NotifyManager(context);
				}
			}
		}
		return instance;
	}

	private NotifyManager(Context context) {
		this.mContext = context;
		mNotiMgr = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(mContext, GameCenterActivity.class);
		intent.putExtra("className", "GameDownFragment");
		// Request code 1 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, whose extras replace those of any earlier one with that request code.
		pendingIntent = PendingIntent.getActivity(mContext, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * On API 16 and above this shows a progress bar at process out of max, and flag makes the
	 * notification ongoing so it cannot be swiped away. Below 16, only the icon, ticker, title,
	 * content and intent are used; contentInfo, max, process and flag have no effect.
	 */
	private Notification getNotify(PendingIntent i, String title,
			String content, String ticker, String contentInfo, int max,
			int process, boolean flag) {
		Notification notification = null;
		int apiVlersion = Build.VERSION.SDK_INT;
		if (apiVlersion >= 16) {
			Notification.Builder builder = new Notification.Builder(mContext);
			builder.setTicker(ticker);
			builder.setProgress(max, process, false);
			builder.setContentTitle(title);
			builder.setContentText(content);
			builder.setContentInfo(contentInfo);
			builder.setContentIntent(i);
			builder.setSmallIcon(R.drawable.ic_logo);
			builder.setAutoCancel(true);
			builder.setOngoing(flag);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					mContext.getResources(), R.drawable.ic_logo));
			notification = builder.build();
		} else {
			notification = new Notification(R.drawable.ic_logo, ticker,
					System.currentTimeMillis());
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(mContext, title, content, i);
		}
		return notification;
	}

	@Override
	public void update(Observable observable, Object data) {
		Notification notification;
		downedGameList = DownloadManager.getDownloadMgrInstance(mContext)
				.getGameList();
		// 收集下载列表信息
		if (downedGameList!=null&&downedGameList.size()>0) {
			String contentInfo;
			String titleContent;
			String descrpTicker;
			String descrpContent;

			int totalSize = 0;
			int cSize = 0;
			int waitingLoadCount = 0;// 等待下载
			int alreadPasued = 0;// 已暂停
			int loadingCount = 0;// 正在下载
			int startedCount = 0;// 排队中
			int mSize = downedGameList.size();
			StringBuilder pausedContentInfo = new StringBuilder();
			StringBuilder loadingContentInfo = new StringBuilder();

			int progress = 0;

			// Only loading items add to the size totals, so the percentage covers active downloads
			// alone. Loading and paused names are joined with trailing spaces to form the content
			// text.
			for (int i = 0; i < mSize; i++) {
				GameInfo info = downedGameList.get(i);
				switch (info.mDownloadState) {
				case DownloadManager.STATE_LOADING:// 正在下载
					loadingContentInfo.append(info.mAppName + " ");
					totalSize = (int) (totalSize + info.mTotalSize);
					cSize = (int) (cSize + info.mCurrentSize);
					loadingCount++;
					break;
				case DownloadManager.STATE_STARTED:// 排队中
					startedCount++;
					break;
				case DownloadManager.STATE_WAITING:// 等待下载
					waitingLoadCount++;
					break;
				case DownloadManager.STATE_CANCELLED:// 已暂停
					pausedContentInfo.append(info.mAppName + " ");
					alreadPasued++;
					break;
				default:
					break;
				}
			}

			try {
				// cSize is widened to long before multiplying by 100 so the product cannot
				// overflow. For example, 30,000,000 of 60,000,000 bytes gives 3,000,000,000 /
				// 60,000,000 = 50. With no loading item, totalSize is 0, the division throws
				// ArithmeticException, and the catch sets progress to 0.
				progress = (int) ((long) cSize * 100 / totalSize);
			} catch (Exception e) {
				progress = 0;
			}
			// Nothing is loading, queued or waiting. The summary says finished when no item is
			// paused and otherwise lists the paused names. It uses id 2048, so it replaces the
			// progress notification, and it is not ongoing.
			if (loadingCount == 0 && waitingLoadCount == 0
					&& startedCount == 0) {// 本次没有下载项。

				descrpTicker = alreadPasued == 0 ? "下载完成" : "下载暂停";
				titleContent = alreadPasued == 0 ? "下载完成" : "已暂停";
				descrpContent = alreadPasued == 0 ? "点击查看" : pausedContentInfo
						.toString();
				notification = getNotify(pendingIntent, titleContent,
						descrpContent, descrpTicker, "", 0, 0, false);

				mNotiMgr.notify(2048, notification);
			} else {// 正在下载。。。。。。。。

				descrpTicker = "正在下载...";
				titleContent = "下载中：" + loadingCount + "，等待中："
						+ waitingLoadCount;
				descrpContent = loadingContentInfo.toString();
				if (alreadPasued != 0 && !isAlreadyNotifiCancle) {

					descrpTicker = "下载暂停";
					titleContent = "已暂停";
					descrpContent = pausedContentInfo.toString();

					notification = getNotify(pendingIntent, titleContent,
							descrpContent, descrpTicker, "", 0, 0, false);

					mNotiMgr.notify(1024, notification);

					isAlreadyNotifiCancle = false;
				} else {

					// The text and the bar show the same percentage. For example, progress 50
					// gives "50%" and a bar at 50 of 100.
					contentInfo = progress + "%";
					notification = getNotify(pendingIntent, titleContent,
							descrpContent, descrpTicker, contentInfo, 100,
							progress, true);

					mNotiMgr.notify(2048, notification);

					isAlreadyNotifiCancle = true;
				}

				// Runs after both inner branches, so notification 1024 is cancelled whenever
				// anything is loading, queued or waiting.
				mNotiMgr.cancel(1024);
			}
		}
	}

	/**
	 * NotificationManager.cancelAll removes every notification this app has posted, including 1024
	 * and 2048.
	 */
	public void clearNotifys() {
		mNotiMgr.cancelAll();
	}

}
