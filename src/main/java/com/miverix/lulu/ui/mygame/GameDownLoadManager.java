/*
 * Wraps the system DownloadManager to track game downloads by URL. The shared state is map, which
 * maps the normalized Uri of each download URL to its DownloadManager id. Every URL-based method
 * converts the string the same way, looks up the id, and does nothing or returns a default when
 * the URL is absent. queryDownState reads the row for that id and turns a running status into a
 * percentage. It forwards the other statuses to the listener, which may be null. The String
 * overloads of pause, stop and reStart pass the cached id on to their long overloads.
 */
package com.miverix.lulu.ui.mygame;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.miverix.lulu.widget.LuluLog;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 游戏下载管理器
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public abstract class GameDownLoadManager {
	Context mContext;
	// 下载状态监听
	DownLoadStateListener mListener;
	// 下载管理器
	DownloadManager mManager;
	// 意图过滤器
	IntentFilter[] mIntentFilters;
	// 下载地址与下载id的对应缓存
	Map<Uri, Long> map;

	/**
	 * The download service is fetched once here, and queryDownState relies on mManager from then
	 * on.
	 */
	public GameDownLoadManager(Context context) {
		mContext = context;
		mManager = (DownloadManager) mContext
				.getSystemService(Context.DOWNLOAD_SERVICE);
		map = new HashMap<Uri, Long>();

	}

	/**
	 * 下载状态监听
	 * 
	 * @param listener
	 */
	public void setDownLoadStateListener(DownLoadStateListener listener) {
		this.mListener = listener;
	}

	/**
	 * 查询下载状态
	 * 
	 * @param apk_data
	 * @return
	 */
	public int queryDownState(final String apk_data) {
		// An unknown URL reports failure with id 0 and returns -1. A known download that is not
		// running returns 0 instead.
		if (!map.containsKey(getUriByString(apk_data))) {
			if (mListener != null) {
				mListener.onDownLoadFailed(0);
			}
			return -1;
		}
		int status_percent = 0;
		DownloadManager.Query query = new DownloadManager.Query();
		long apk_id = getIdByUrl(apk_data);
		// getIdByUrl returns 0 for an absent URL, so 0 means there is nothing to query.
		if (0 != apk_id) {
			query.setFilterById(apk_id);
			Cursor c = mManager.query(query);
			// If the cursor has no row, the result stays 0 and no callback fires.
			if (c.moveToFirst()) {
				int status = c.getInt(c
						.getColumnIndex(DownloadManager.COLUMN_STATUS));
				int total_size = c.getInt(c
						.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				int so_far = c.getInt(c
						.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				switch (status) {
				case DownloadManager.STATUS_RUNNING:
					LuluLog.i("down", apk_data + ":running");
					// The multiplication is done in long to avoid int overflow for downloads above
					// about 21 MB. For example, 512 of 2048 bytes gives 25, and a total of 0 or
					// less gives 0.
					status_percent = total_size > 0 ? (int) ((long) so_far * 100 / total_size) : 0;
					break;
				case DownloadManager.STATUS_PAUSED:
					LuluLog.i(getClass().getName(), apk_data + ":pause");
					if (mListener != null)
						mListener.onPauseDownLoad(apk_id);
					break;
				// A pending download is reported through onStopDownLoad.
				case DownloadManager.STATUS_PENDING:
					LuluLog.v("down", apk_data + ":stop");
					if (mListener != null)
						mListener.onStopDownLoad(apk_id);
					break;
				case DownloadManager.STATUS_SUCCESSFUL:
					LuluLog.i("down", apk_data + ":finish");
					if (mListener != null)
						mListener.onDownLoadFinish(apk_id);
					break;
				case DownloadManager.STATUS_FAILED:
					LuluLog.e("down", apk_data + ":failed");
					// A failed download is removed from the system before the listener is told.
					mManager.remove(apk_id);
					if (mListener != null)
						mListener.onDownLoadFailed(apk_id);
					break;
				default:
					break;
				}
			}
			// The cursor is closed whether or not it had a row.
			c.close();
		}
		return status_percent;
	}

	/**
	 * 开始下载
	 * 
	 * @param apk_data
	 * @return void
	 */
	protected void start(final String apk_data) {
	}

	/**
	 * 暂停下载
	 * 
	 * @param apk_data
	 * @return void
	 */
	public void pause(final String apk_data) {
		Uri uri = getUriByString(apk_data);
		// An unknown URL is ignored; otherwise the cached id goes to the long overload. stop and
		// reStart follow the same pattern.
		if (map.containsKey(uri)) {
			long apk_id = map.get(uri);
			pause(apk_id);
		}
	}

	public void pause(final long apk_data) {
	}

	/**
	 * 停止下载
	 * 
	 * @param apk_data
	 * @return void
	 */
	public void stop(final String apk_data) {
		Uri url = getUriByString(apk_data);
		if (map.containsKey(url)) {
			long apk_id = map.get(url);
			stop(apk_id);
		}
	}

	public void stop(final long apk_data) {
	}

	/**
	 * 重新开始下载
	 * 
	 * @param apk_data
	 * @return void
	 */
	public void reStart(final String apk_data) {
		Uri url = getUriByString(apk_data);
		if (map.containsKey(url)) {
			long apk_id = map.get(url);
			reStart(apk_id);
		}
	}

	public void reStart(final long apk_data) {
	}

	/**
	 * 根据下载地址获得下载id
	 * 
	 * @param apk_data
	 * @return
	 */
	public long getIdByUrl(String apk_data) {
		// 0 marks a URL that has no cached id.
		long mid = 0;
		Uri uri = getUriByString(apk_data);
		if (map.containsKey(uri)) {
			mid = map.get(uri);
		}
		return mid;
	}

	/**
	 * 根据url获得对应的Uri
	 * 
	 * @param str
	 * @return
	 */
	private Uri getUriByString(String str) {

		// Keys in map must be built through this same path so that lookups compare equal Uri
		// values.
		return Uri.parse(urlConvertUTF8String(str));
	}

	/**
	 * url 转换
	 * 
	 * @param str
	 * @return
	 */
	private String urlConvertUTF8String(String str) {
		// Encodes the string with the platform default charset, then decodes those bytes as UTF-8.
		return StringUtils.toEncodedString(str.getBytes(),
				Charset.forName("utf-8"));
	}

	/**
	 * 下载状态回调
	 */
	public interface DownLoadStateListener {

		/**
		 * Every callback receives a DownloadManager id. queryDownState passes 0 to
		 * onDownLoadFailed when the URL has no id.
		 */
		public void onStarttDownLoad(long downLoadID);

		public void onPauseDownLoad(long downLoadID);

		public void onStopDownLoad(long downLoadID);

		public void onDownLoadFinish(long downLoadID);

		public void onDownLoadFailed(long downLoadID);


	}

}
