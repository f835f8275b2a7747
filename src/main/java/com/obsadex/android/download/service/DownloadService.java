/*
 * Bound Android service that gives clients download control (start, pause, delete and counts)
 * through a local binder and routes each call to a DownloadThreadManager. Each control method
 * first runs beforeAction, which creates the manager if it is missing and starts it if it is not
 * running. Task state is read from the database through DownloadTaskDao, while repository handlers
 * and the thread factory go to shared static holders. A connectivity receiver registered in
 * onCreate watches for moves to non-Wi-Fi networks and, depending on saved preferences, makes the
 * manager pause or report a network-type error.
 */
package com.obsadex.android.download.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.service.cache.ServicePrefCache;
import com.obsadex.android.download.service.repository.AbsRepositoryHandler;
import com.obsadex.android.download.service.repository.RepositoryManager;
import com.obsadex.android.download.service.thread.DownloadThreadConfig;
import com.obsadex.android.download.service.thread.DownloadThreadFactory;

public class DownloadService extends Service implements IDownloadService {

    private static final String TAG = DownloadService.class.getSimpleName();

    /**
     * Local binder: clients in the same process call getService on it to reach this instance
     * directly.
     */
    private final IBinder mBinder = new DownloadServiceBinder();

    private DownloadThreadManager mDownloadThreadManager;

    private NetworkChangeReceiver mNetworkChangeReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager is created here but not started; beforeAction starts it on the first control
        // call.
        mDownloadThreadManager = new DownloadThreadManager(this);
        registerNetworkChangedReceiver();
    }

    /**
     * Any earlier receiver is unregistered first, so the service never holds two registrations for
     * connectivity broadcasts.
     */
    private void registerNetworkChangedReceiver() {
        if (mNetworkChangeReceiver != null) {
            unregisterReceiver(mNetworkChangeReceiver);
        }
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkChangeReceiver, filter);
    }

    /**
     * Closes the thread manager and drops the reference, calls removeAll on RepositoryManager only
     * if it reports ready, then unregisters the network receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        if (mDownloadThreadManager != null) {
            mDownloadThreadManager.close();
            mDownloadThreadManager = null;
        }

        if (RepositoryManager.getInstance().isReady()) {
            RepositoryManager.getInstance().removeAll();
        }

        if (mNetworkChangeReceiver != null) {
            unregisterReceiver(mNetworkChangeReceiver);
        }
    }

    /**
     * Rebuilds the manager if the reference was cleared and starts it if it is idle, so the
     * control methods below can use it right away.
     */
    private void beforeAction() {
        if (mDownloadThreadManager == null) {
            mDownloadThreadManager = new DownloadThreadManager(this);
        }

        if (!mDownloadThreadManager.isRunning()) {
            mDownloadThreadManager.startManager();
        }
    }

    /**
     * Handlers are kept in the shared RepositoryManager instance, not in this service.
     */
    @Override
    public void setDefaultRepositoryHandler(AbsRepositoryHandler handler) {
        RepositoryManager.getInstance().setDefaultHandler(handler);
    }

    @Override
    public void setRepositoryHandler(String resource, AbsRepositoryHandler handler) {
        RepositoryManager.getInstance().setHandler(resource, handler);
    }

    @Override
    public void setDownloadThreadFactory(DownloadThreadFactory downloadThreadFactory) {
        DownloadThreadConfig.setDownloadThreadFactory(downloadThreadFactory);
    }

    /**
     * Unknown ids and completed tasks are ignored; otherwise the manager resumes that task's
     * thread.
     */
    @Override
    public void start(long taskId) {
        beforeAction();
        final DownloadTask downloadTask = DownloadTaskDao.getTask(taskId);
        if (null != downloadTask && !downloadTask.isCompleted()) {
            mDownloadThreadManager.continueDownloadThread(taskId);
        }
    }

    /**
     * Same guard as start, so pausing a missing or finished task does nothing.
     */
    @Override
    public void pause(long taskId) {
        beforeAction();
        final DownloadTask downloadTask = DownloadTaskDao.getTask(taskId);
        if (null != downloadTask && !downloadTask.isCompleted()) {
            mDownloadThreadManager.pauseThread(taskId);
        }
    }

    @Override
    public void pauseAll() {
        beforeAction();
        mDownloadThreadManager.pauseAllThread();
    }

    /**
     * Stops the task's thread before deleting its row, which also cascades to linked repository
     * rows, then sends a delete event for the id.
     */
    @Override
    public void delete(long taskId) {
        beforeAction();
        mDownloadThreadManager.deleteDownloadThread(taskId);
        DownloadTaskDao.deleteTask(taskId);
        new EventDispatcher().delete(taskId).send(this);
    }

    /**
     * When enabled, the current network is checked at once against the saved Wi-Fi-only preference
     * in ServicePrefCache, so tasks already running on a non-Wi-Fi network are reported.
     */
    @Override
    public void setDownloadOnlyWifi(boolean bOnlyWIFI) {
        beforeAction();
        if (bOnlyWIFI) {
            checkNetworkTypeAvailable();
        }
    }

    @Override
    public void setPauseOnNetworkChange(boolean bAutoPause) {
        beforeAction();
    }

    @Override
    public int getDownloadingCount() {
        return mDownloadThreadManager.getDownloadingThreadCount();
    }

    @Override
    public int getWaitingCount() {
        return mDownloadThreadManager.getWaitingThreadCount();
    }

    /**
     * Acts only while at least one task is downloading or waiting. If the active network is up, is
     * not Wi-Fi and the saved preference is Wi-Fi only, the manager gets a network-type error;
     * with no active network (info null) nothing happens.
     */
    private void checkNetworkTypeAvailable() {
        if (mDownloadThreadManager.getDownloadingThreadCount() > 0
                || mDownloadThreadManager.getWaitingThreadCount() > 0) {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null &&
                    info.isAvailable() &&
                    info.getType() != ConnectivityManager.TYPE_WIFI) {
                if (new ServicePrefCache(this).isDownloadOnlyWifi()) {
                    mDownloadThreadManager.callOnNetworkTypeError();
                }
            }
        }
    }

    public class DownloadServiceBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        /**
         * Acts on connectivity broadcasts only while tasks are downloading or waiting and the new
         * active network is up but not Wi-Fi; a lost connection, with null or unavailable info,
         * triggers neither callback.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.d(TAG, "network state changed");
                if (mDownloadThreadManager.getDownloadingThreadCount() > 0
                        || mDownloadThreadManager.getWaitingThreadCount() > 0) {
                    ConnectivityManager cm = (ConnectivityManager) DownloadService.this.getSystemService(
                            Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isAvailable()
                            && info.getType() != ConnectivityManager.TYPE_WIFI) {
                        // Pause-on-change is checked first, so when both preferences are set only
                        // callOnNetworkChange fires.
                        if (new ServicePrefCache(context).isPauseOnNetworkChange()) {
                            mDownloadThreadManager.callOnNetworkChange();
                        } else if (new ServicePrefCache(context).isDownloadOnlyWifi()) {
                            mDownloadThreadManager.callOnNetworkTypeError();
                        }
                    }

                }
            }
        }
    }
}
