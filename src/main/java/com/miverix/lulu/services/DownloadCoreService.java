package com.miverix.lulu.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.miverix.lulu.R;
import com.miverix.lulu.control.DownloadManager;

public class DownloadCoreService extends Service
{
	@Override
	public void onCreate()
	{
		// The id must be non-zero for startForeground to take effect. 2048 is the notification id
		// used for this service. From Android 8.0 the notification needs a channel and an icon, or
		// startForeground is rejected and the app crashes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
		}
		startForeground(2048, new NotificationCompat.Builder(this, "download").setSmallIcon(R.drawable.ic_logo).build());
	}

	@Override
	public void onDestroy()
	{
		// Passing false keeps the notification. Listeners are then told of a change with null.
		stopForeground(false);
		DownloadManager.getDownloadMgrInstance(getApplicationContext()).notifyDownloadChange(null);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// 2 is Service.START_NOT_STICKY: if killed, the service is not recreated until started
		// again.
		return 2;
	}

	public static void startDownService(Context ctx)
	{
		Intent service = new Intent(ctx, DownloadCoreService.class);
		ctx.startService(service);
	}

	public static void stopDownService(Context ctx)
	{
		Intent service = new Intent(ctx, DownloadCoreService.class);
		ctx.stopService(service);
	}
}
