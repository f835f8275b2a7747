/*
 * Implements IDownloadService with methods that only log an error saying the service is not ready
 * and then return. Nothing is stored or started, and the two count methods report 0.
 */
package com.obsadex.android.download.service;

import android.util.Log;

import com.obsadex.android.download.service.repository.AbsRepositoryHandler;
import com.obsadex.android.download.service.thread.DownloadThreadFactory;

public class InvalidDownloadService implements IDownloadService {
    private static final String TAG = InvalidDownloadService.class.getSimpleName();

    /**
     * Handlers and factories passed to these setters are discarded.
     */
    @Override
    public void setDefaultRepositoryHandler(AbsRepositoryHandler handler) {
        Log.e(TAG, "error call setDefaultRepositoryHandler, service is not ready");
        return;
    }

    @Override
    public void setRepositoryHandler(String sid, AbsRepositoryHandler handler) {
        Log.e(TAG, "error call setRepositoryHandler, service is not ready");
        return;
    }

    @Override
    public void setDownloadThreadFactory(DownloadThreadFactory downloadThreadFactory) {
        Log.e(TAG, "error call setDownloadThreadFactory, service is not ready");
        return;
    }

    /**
     * Requests made here are dropped, not queued, so the task's stored status is not touched.
     */
    @Override
    public void start(long taskId) {
        Log.e(TAG, "error call start, service is not ready");
        return;
    }

    @Override
    public void pause(long taskId) {
        Log.e(TAG, "error call pause, service is not ready");
        return;
    }

    @Override
    public void pauseAll() {
        Log.e(TAG, "error call pauseAll, service is not ready");
        return;
    }

    @Override
    public void delete(long taskId) {
        Log.e(TAG, "error call delete, service is not ready");
        return;
    }

    @Override
    public void setDownloadOnlyWifi(boolean isOnly) {
        Log.e(TAG, "error call setDownloadOnlyWifi, service is not ready");
        return;
    }

    @Override
    public void setPauseOnNetworkChange(boolean isPauseOnNetworkChange) {
        Log.e(TAG, "error call setPauseOnNetworkChange, service is not ready");
        return;
    }

    /**
     * Returning 0 makes callers see no running or waiting downloads.
     */
    @Override
    public int getDownloadingCount() {
        Log.e(TAG, "error call getDownloadingCount, service is not ready");
        return 0;
    }

    @Override
    public int getWaitingCount() {
        Log.e(TAG, "error call getWaitingCount, service is not ready");
        return 0;
    }
}
