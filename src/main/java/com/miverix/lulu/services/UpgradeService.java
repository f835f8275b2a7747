/*
 * Downloads an APK over HTTP into a local directory and shows the download progress in a custom
 * notification. onStartCommand stores the url, apkPath, apkName and verName extras, builds the
 * RemoteViews layout and the Notification, and starts a DownloadTask thread with the service.
 * downloadFile streams the response body into apkPath + apkName, adds each chunk to
 * downloadedBytes and pushes the percentage into the notification's content view. notification,
 * notificationManager and title are set only in onStartCommand, and only when url is non-null, so
 * downloadFile needs that call to have happened first.
 */
package com.miverix.lulu.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.belvaro.lulu.util.LogUtils;
import com.miverix.lulu.R;
import com.obsadex.android.artemis.activeandroid.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载新版本安装包并在通知栏显示下载进度的服务类
 */
public class UpgradeService extends Service {

	private Context context;
	// 下载安装路径
	String apkPath;
	/**
	 * Joined to apkPath with no separator, so apkPath must end with one for the file to land
	 * inside that directory.
	 */
	String apkName;
	String url;
	// apk版本
	private String verName;
	/**
	 * Grows by each chunk written and is never reset, so a second download on the same instance
	 * continues from the earlier total.
	 */
	private long downloadedBytes;
	/**
	 * Zero or negative when the server sends no length; the read loop then still writes the data
	 * but skips every progress update.
	 */
	private long contentLength;
	private Notification notification;
	NotificationManager notificationManager;
	private String title;
	private RemoteViews notificationView;

	/** 通知栏标识 */
	private final int notificationId = 18;

	public UpgradeService() {
	}

	/**
	 * 创建Handler
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new UpgradeHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 收到startService()intent后调用，这时可以执行工作线程（注意不要堵塞主线程）
		context = this;
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		url = intent.getStringExtra("url");
		apkPath = intent.getStringExtra("apkPath");
		apkName = intent.getStringExtra("apkName");
		verName = intent.getStringExtra("verName");

		if (url != null) {
			LogUtils.log("Start Download: " + url);
			notificationManager = (NotificationManager) context
					.getSystemService(android.app.Service.NOTIFICATION_SERVICE);
			Intent intent2 = new Intent(); 
			PendingIntent pendIntent = PendingIntent.getActivity(context, 0,
					intent2, 0);

			// The title is a string resource fetched by its numeric id, followed by the version
			// name.
			title = context.getText(2131427344) + verName;
			notificationView = new RemoteViews(context.getPackageName(),
					R.layout.notification_upgrade);

			notificationView.setTextViewText(R.id.notificationTitle,
					title + "下载中...");
			// 指定个性化视图中的进度条
			notificationView.setProgressBar(R.id.notificationProgress, 100, 0,
					false);

			// Built with progress 0 of 100 but not posted here; the first notify comes from
			// downloadFile.
			notification = new NotificationCompat.Builder(context)
					.setContent(notificationView).setContentText("")
					.setContentTitle(title + "下载中...")
					.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_app_logo))
					.setSmallIcon(R.drawable.ic_app_logo)
					.setContentInfo("")
					.setAutoCancel(true)
					.setContentIntent(pendIntent).setSubText("")
					.setTicker(title)
					.setProgress(100, 0, false).build();

			new Thread(new DownloadTask(this)).start();// 启动线程开始执行
		}
		return super.onStartCommand(intent, flags, startId);
	}

	// 下载文件的代码
	public long downloadFile(String url) {

		HttpClient client = new DefaultHttpClient();

		// 参数为String类型的url
		HttpGet get = new HttpGet(url);

		HttpResponse response;
		InputStream is = null;
		FileOutputStream fileOutputStream = null;

		// Any exception is printed and swallowed, and the method still returns the byte count
		// reached so far.
		try {
			response = client.execute(get);
			HttpEntity entity = response.getEntity();
			// 获取文件大小
			contentLength = entity.getContentLength();
			// 判断文件目录是否存在
			File file = new File(apkPath);
			// mkdir creates only the last path element, so the parent of apkPath must already
			// exist.
			if (!file.exists()) {
				file.mkdir();
			}
			
			String apkFile = apkPath + apkName;
			File ApkFile = new File(apkFile);
			// 删除原文件
			if (ApkFile.exists()) {
				ApkFile.delete();
			}
			// An existing file is deleted and recreated empty, so new data is never appended to an
			// earlier partial download.
			ApkFile.createNewFile();
			// 不断从网络上读取数据，并把它写入到这个文件当中
			is = entity.getContent();
			if (is != null) {
				fileOutputStream = new FileOutputStream(ApkFile);
				byte[] buf = new byte[4096];
				notification.contentView.setTextViewText(R.id.notificationTitle,
						title + "下载中...");
				// 下载文件
				int ch = -1;
				while ((ch = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, ch);
					downloadedBytes += ch;
					if (contentLength <= 0) {
						continue;
					}
					// The product is computed in long before dividing: 2,500,000 of 5,000,000
					// bytes gives 250,000,000 / 5,000,000 = 50, a multiple of ten, so a notify is
					// posted, and every later chunk that still lands on 50 posts again.
					int progress = (int) (downloadedBytes * 100 / contentLength);
					// 10%的倍数再去通知进度条
					if (progress % 10 == 0) {
						// 个性化进度Notification
						notification.contentView.setProgressBar(
								R.id.notificationProgress, 100, progress, false);
						notification.contentView.setTextViewText(
								R.id.notificationPercent, progress + "%");
						notificationManager.notify(notificationId,
								notification);
					}
				}
				// The "finished" title is posted even when the length was unknown and no progress
				// was ever shown.
				notification.contentView.setTextViewText(R.id.notificationTitle,
						title + "下载完成");
				notificationManager.notify(notificationId, notification);
			}

			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(fileOutputStream);
		}
		return downloadedBytes;
	}
}
