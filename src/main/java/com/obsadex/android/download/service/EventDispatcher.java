/*
 * Builds a download event as a Bundle through chained setters and sends it as an in-process
 * broadcast through LocalBroadcastManager. The static helpers let a receiver recognise such
 * broadcasts and read the fields back. Each setter writes the event name under actionKey, the task
 * id and any payload. A second setter call on the same instance overwrites the name and id but
 * leaves the earlier payload keys in the bundle.
 */
package com.obsadex.android.download.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.obsadex.android.download.base.Events;
import com.obsadex.android.download.data.model.DownloadStatus;

/**
 * 事件发射器
 */
public class EventDispatcher implements Events  {
    /**
     * Accumulates the keys for one event; DownloadThreadManager creates a new dispatcher for every
     * event it sends.
     */
    private Bundle mBundle = new Bundle();

    private EventDispatcher setTaskId(long taskId) {
        mBundle.putLong("actionTaskId", taskId);
        return this;
    }

    public EventDispatcher add(long taskId) {
        mBundle.putString("actionKey", "eventAdd");
        this.setTaskId(taskId);
        return this;
    }

    /**
     * Progress goes under the same key as in progress(), so getTaskProgress reads it from either
     * event.
     */
    public EventDispatcher start(long taskId,int progress) {
        mBundle.putString("actionKey", "eventStart");
        mBundle.putInt("actionTaskProgress", progress);
        this.setTaskId(taskId);
        return this;
    }
    
    public EventDispatcher prepared(long taskId) {
        mBundle.putString("actionKey", "eventPrepared");
        this.setTaskId(taskId);
        return this;
    }
    
    /**
     * The status is stored by enum name, for example STATUS_PAUSE_FOR_NETWORK, which
     * getPauseStatus turns back into the enum with valueOf.
     */
    public EventDispatcher pause(long taskId, DownloadStatus pauseStatus) {
        mBundle.putString("actionKey", "eventPause");
        mBundle.putString("actionPauseStatus", pauseStatus.name());
        this.setTaskId(taskId);
        return this;
    }

    public EventDispatcher error(long taskId,String errorMsg) {
        mBundle.putString("actionKey", "eventError");
        mBundle.putString("actionErrorMsg", errorMsg);
        this.setTaskId(taskId);
        return this;
    }

    public EventDispatcher complete(long taskId) {
        mBundle.putString("actionKey", "eventCompleted");
        this.setTaskId(taskId);
        return this;
    }

    public EventDispatcher progress(long taskId,int progress) {
        mBundle.putString("actionKey", "eventProgress");
        this.setTaskId(taskId);
        mBundle.putInt("actionTaskProgress",progress);
        return this;
    }

    public EventDispatcher waiting(long taskId) {
        mBundle.putString("actionKey", "eventWait");
        this.setTaskId(taskId);
        return this;
    }

    public EventDispatcher speed(long taskId,long speed) {
        mBundle.putString("actionKey", "eventSpeed");
        this.setTaskId(taskId);
        mBundle.putLong("actionTaskSpeed",speed);
        return this;
    }

    public EventDispatcher delete(long taskId) {
        mBundle.putString("actionKey", "eventDeleted");
        this.setTaskId(taskId);
        return this;
    }

    /**
     * The action here must match the one isDownloadEvent tests for; LocalBroadcastManager delivers
     * only to receivers registered in this process.
     */
    public void send(Context ctx) {
        final Intent intent = new Intent("com.nd.hy.android.component.download.DownloadService");
        intent.putExtras(mBundle);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    /**
     * 是否为下载事件
     */
    public static boolean isDownloadEvent(final Intent intent) {
        // A null intent gives false rather than throwing.
        return (intent != null && intent.getAction().equals("com.nd.hy.android.component.download.DownloadService"));
    }

    /**
     * 事件类别
     */
    public static String getEventType(final Bundle b) {
        // Returns the name written by the last setter called before send; each isX check compares
        // it with the literal used by the matching setter.
        return b.getString("actionKey");
    }

    public static boolean isAdd(final Bundle b) {
        return getEventType(b).equals("eventAdd");
    }

    public static boolean isStart(final Bundle b) {
        return getEventType(b).equals("eventStart");
    }
    
    public static boolean isPrepared(final Bundle b) {
        return getEventType(b).equals("eventPrepared");
    }
    
    public static boolean isPause(final Bundle b) {
        return getEventType(b).equals("eventPause");
    }

    public static boolean isError(final Bundle b) {
        return getEventType(b).equals("eventError");
    }

    public static boolean isCompleted(final Bundle b) {
        return getEventType(b).equals("eventCompleted");
    }

    public static boolean isProgress(final Bundle b) {
        return getEventType(b).equals("eventProgress");
    }

    public static boolean isWait(final Bundle b) {
        return getEventType(b).equals("eventWait");
    }

    public static boolean isSpeed(final Bundle b) {
        return getEventType(b).equals("eventSpeed");
    }


    public static boolean isDeleted(final Bundle b) {
        return getEventType(b).equals("eventDeleted");
    }

    /**
     * 获取taskId
     */
    public static long getTaskId(final Bundle b) {
    	// -1 when the bundle carries no task id.
    	return b.getLong("actionTaskId", -1);
    }

    /**
     * 获取任务进度
     */
    public static int getTaskProgress(final Bundle b) {
        // -1 when absent, as on events other than start and progress.
        return b.getInt("actionTaskProgress", -1);
    }
    /**
     * 获取下载速率
     */
    public static long getTaskSpeed(final Bundle b) {
    	// 0 when absent, as on every event except speed.
    	return b.getLong("actionTaskSpeed", 0);
    }

    public static String getErrorMessage(final Bundle b) {
        return b.getString("actionErrorMsg");
    }
    
    public static DownloadStatus getPauseStatus(final Bundle b) {
        // Only meaningful on a pause event's bundle; valueOf reverses the name() written by
        // pause().
        return DownloadStatus.valueOf(b.getString("actionPauseStatus"));
    }
}
