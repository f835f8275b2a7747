/*
 * Runs a fixed three-step lifecycle on its own thread: onPrepare, then the network check and
 * onDownload, then onComplete or onError unless cancelled. Exceptions from the middle step are
 * stored in mError rather than thrown, and the volatile mInterrupt flag set by cancel suppresses
 * the final callback.
 */
package com.obsadex.android.download.service.thread.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obsadex.android.download.exception.InterruptTaskException;
import com.obsadex.android.download.exception.NetworkStateException;
import com.obsadex.android.download.service.cache.ServicePrefCache;

public abstract class AbsDownloadThread extends Thread implements IDownloadThread {

	protected Context mContext;
	protected Throwable mError = null;
	protected volatile boolean mInterrupt = false;

	public AbsDownloadThread(Context context) {
		mContext = context;
	}

	@Override
	public void run() {
		onPreExecute();
		doInBackground();
		onPostExecute();
	}

	protected void onPreExecute() {
		onPrepare();
	}

	protected void doInBackground() {
		try {
			checkNetworkTypeAvailable();
			onDownload();
		} catch (InterruptTaskException e) {
		} catch (Exception e) {
			mError = e;
		}
	}

	protected void onPostExecute() {
		if (!mInterrupt) {
			if (mError != null) {
				onError(mError);
			} else {
				onComplete();
			}
		}
	}

	@Override
	public void cancel() {
		mInterrupt = true;
	}

	public void checkInterrupt() throws InterruptTaskException {
		if (this.mInterrupt) {
			throw new InterruptTaskException();
		}
	}

	public void checkNetworkTypeAvailable() throws NetworkStateException {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network passes the check; only an available non-Wi-Fi network with the
		// Wi-Fi-only preference set is refused.
		if (info != null && info.isAvailable() && info.getType() != ConnectivityManager.TYPE_WIFI) {
			if (new ServicePrefCache(mContext).isDownloadOnlyWifi()) {
				throw new NetworkStateException();
			}
		}
	}
}
