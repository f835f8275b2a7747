/*
 * Singleton front end that binds to a download service, forwards task commands to it, and relays
 * the service's broadcast events to registered listeners. init() must run before getInstance(): it
 * sets up the database layer, constants and root directory, registers a local broadcast receiver,
 * and starts an asynchronous bind. Until the bind completes, the service slot holds an
 * InvalidDownloadService, and any repository handlers or thread factory given in the meantime are
 * kept in fields and pushed to the real service in onServiceConnected. Broadcast extras arrive in
 * DownloadEventReceiver and are wrapped in a Message for DownloadListenerHandler, which finds the
 * event type and calls each live listener while holding a read lock. finish() pauses all tasks,
 * stores a clean-shutdown flag in preferences, unbinds and unregisters the receiver.
 */
package com.obsadex.android.download;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.download.base.Config;
import com.obsadex.android.download.base.Constants;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.service.DownloadService;
import com.obsadex.android.download.service.EventDispatcher;
import com.obsadex.android.download.service.IDownloadService;
import com.obsadex.android.download.service.InvalidDownloadService;
import com.obsadex.android.download.service.cache.ServicePrefCache;
import com.obsadex.android.download.service.repository.AbsRepositoryHandler;
import com.obsadex.android.download.service.thread.DownloadThreadConfig;
import com.obsadex.android.download.service.thread.DownloadThreadFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 *
 * <p/>
 * 使用方法： <br/>
 * DownloadManager.init(context);<br/>
 * DownloadManager.getInstance().setDefaultRepositoryHandler(handler);<br/>
 * <p/>
 * DownloadManager.getInstance().add(taskCreator);
 * <p/>
 * 下载过程监听：<br/>
 * DownloadManager.getInstance().addDownloadListener(listener);
 * <p/>
 * close app：<br/>
 * DownloadManager.getInstance().finish();
 */
public class DownloadManager implements IDownloadManager {

    private static final String TAG = DownloadManager.class.getSimpleName();

    /**
     * Single instance set by the first init() call; getInstance() throws while it is still null.
     */
    private static DownloadManager sInstance = null;

    private Context mContext = null;
    private DownloadEventReceiver mDownloadEventReceiver = null;

    /**
     * Listeners are held weakly, so a listener nothing else references can be garbage collected.
     * Cleared entries are skipped during dispatch and removed on the next removeDownloadListener
     * call.
     */
    private List<WeakReference<DownloadListener>> mDownloadListeners = new ArrayList<WeakReference<DownloadListener>>();
    /**
     * Created with the instance, so it posts to the looper of the thread that runs init(), and
     * listener callbacks run on that thread.
     */
    private DownloadListenerHandler mDownloadListenerHandler = new DownloadListenerHandler();

    /**
     * Starts as a placeholder. The setter methods test for this type to know the service is not
     * bound yet. It is replaced on connect and restored on disconnect.
     */
    private IDownloadService mDownloadService = new InvalidDownloadService();
    /**
     * Pending default handler, kept only while the service is unbound and set back to null once
     * handed to the service.
     */
    private AbsRepositoryHandler mRepositoryHandler = null;
    /**
     * Named handlers registered before binding; they are passed to the service and the map is
     * emptied in onServiceConnected.
     */
    private Map<String, AbsRepositoryHandler> mHandlerMap = new HashMap<String, AbsRepositoryHandler>();
    /**
     * Pending thread factory kept while unbound; delete() also uses it in preference to the
     * configured factory.
     */
    private DownloadThreadFactory mDownloadThreadFactory = null;

    /**
     * Guards mDownloadListeners: add and remove take the write lock, and event dispatch takes the
     * read lock.
     */
    private ReadWriteLock mListenerLock = new ReentrantReadWriteLock();
    private Lock mListenerReadLock = mListenerLock.readLock();
    private Lock mListenerWriteLock = mListenerLock.writeLock();


    /**
     * Set only after a service binder of the expected type has connected; finish() unbinds only
     * when it is true.
     */
    private boolean mBound = false;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            // Later calls now go to the placeholder and not to the lost service; setters start
            // buffering again.
            mDownloadService = new InvalidDownloadService();
            mBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            Log.d(TAG, "service: " + service.getClass().toString());
            // Only the service's own binder type is accepted. Any other binder leaves the
            // placeholder in place and mBound false.
            if (service instanceof DownloadService.DownloadServiceBinder) {
                DownloadService.DownloadServiceBinder binder = (DownloadService.DownloadServiceBinder) service;
                mDownloadService = binder.getService();

                // Push values that were buffered while unbound, then clear each one so the service
                // holds the only copy.
                if (mRepositoryHandler != null) {
                    mDownloadService
                            .setDefaultRepositoryHandler(mRepositoryHandler);
                    mRepositoryHandler = null;
                }
                if (mDownloadThreadFactory != null) {
                    mDownloadService
                            .setDownloadThreadFactory(mDownloadThreadFactory);
                    mDownloadThreadFactory = null;
                }

                if (!mHandlerMap.isEmpty()) {
                    Set<String> repoNameSet = mHandlerMap.keySet();
                    for (String repoName : repoNameSet) {
                        mDownloadService.setRepositoryHandler(repoName, mHandlerMap.get(repoName));
                    }
                    mHandlerMap.clear();
                }
                mBound = true;
            }
        }
    };

    private DownloadManager(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        // Binding is asynchronous; the real service is not available until onServiceConnected
        // runs.
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 初始化Download Manager
     */
    public static void init(Context context) {
        // A null directory makes setRootDownloadDirectory use the app-private default directory.
        init(context, null);
    }

    /**
     * 初始化Download Manager
     */
    public static void init(Context context, String downloadRootDirectory) {
        // Only the first call has any effect. Later calls, even with another directory, only log a
        // warning.
        if (sInstance == null) {
            ActiveAndroid.initialize(context);
            sInstance = new DownloadManager(context);
            // The context must be set before setRootDownloadDirectory and
            // registerDownloadEventReceiver, because both read mContext.
            sInstance.setContext(context);
            sInstance.initConstants(context);

            sInstance.setRootDownloadDirectory(downloadRootDirectory);

            sInstance.registerDownloadEventReceiver();

            // 是否需要在初始化时把正在下载的任务暂停了。
            ServicePrefCache servicePrefCache = new ServicePrefCache(context);
            // isFinished is false when the previous run never reached finish(), for example if the
            // process was killed, so tasks still marked as downloading in the database are
            // switched to paused. The flag is then cleared, so this run counts as unfinished until
            // finish() sets it again.
            if (!servicePrefCache.isFinished()) {
                DownloadTaskDao.pauseAllDownloadingTask();
            }
            servicePrefCache.setFinished(false);
        } else {
            Log.w(TAG, "DownloadManager has already been initialized.");
        }
    }

    /**
     * 获取下载管理器实例，在调用此方法之前，必须调动init()方法。
     */
    public static DownloadManager getInstance() {
        if (sInstance == null) {
            throw new RuntimeException(
                    "DownloadManager hasn't been initialized! Pls call init() method at first.");
        }
        return sInstance;
    }

    /**
     * 初始化常量
     */
    private void initConstants(Context context) {
        Constants.initConstant(context);
    }

    /**
     * 注册下载事件接收机，很重要。
     */
    private void registerDownloadEventReceiver() {
        // Does nothing when no context has been set.
        if (mContext != null) {
            // 删除已经注册的接收机。
            if (mDownloadEventReceiver != null) {
                mContext.unregisterReceiver(mDownloadEventReceiver);
            }
            mDownloadEventReceiver = new DownloadEventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.nd.hy.android.component.download.DownloadService");
            // Registered with the local broadcast manager, so only broadcasts sent through that
            // manager inside this process reach the receiver.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                    mDownloadEventReceiver, intentFilter);
        }
    }


    /**
     * 设置下载的根目录
     */
    private void setRootDownloadDirectory(String downloadRootDirectory) {
        // A null argument selects the app-private directory named download from getDir; otherwise
        // the given path is used as is.
        File root = null;

        if (downloadRootDirectory != null) {
            root = new File(downloadRootDirectory);
        } else {
            root = mContext.getApplicationContext()
                    .getDir("download", Context.MODE_PRIVATE);
        }

        // An existing non-directory at the path is an error. A missing directory is created with
        // mkdir, which creates only the last path element, so a path with a missing parent makes
        // init throw.
        if (root.exists()) {
            if (!root.isDirectory()) {
                throw new IllegalStateException(root.getAbsolutePath()
                        + " already exists and is not a directory");
            }
        } else {
            if (!root.mkdir()) {
                throw new IllegalStateException(
                        "Unable to create directory: " + root.getAbsolutePath());
            }
        }
        // Kept in a shared static field, which getRootDownloadDirectory returns.
        Config.DOWNLOAD_ROOT_DIRECTORY = root.getAbsolutePath();
    }


    /**
     * 设置数据仓库
     */
    @Override
    public void setDefaultRepositoryHandler(AbsRepositoryHandler repositoryHandler) {
        // Before binding, the handler is buffered and applied in onServiceConnected. A second call
        // made before binding replaces the first.
        if (getDownloadService() instanceof InvalidDownloadService) {
            Log.e(TAG, "DownloadService is invalid");
            mRepositoryHandler = repositoryHandler;
        } else {
            getDownloadService().setDefaultRepositoryHandler(repositoryHandler);
        }
    }

    @Override
    public void setRepositoryHandler(String repositoryName, AbsRepositoryHandler handler) {
        if (getDownloadService() instanceof InvalidDownloadService) {
            Log.e(TAG, "DownloadService is invalid");
            // Buffered per repository name; calling again with the same name before binding
            // overwrites the earlier handler.
            mHandlerMap.put(repositoryName, handler);
        } else {
            getDownloadService().setRepositoryHandler(repositoryName, handler);
        }

    }

    /**
     * 设置下载线程的生产工厂
     *
     * @param downloadThreadFactory 下载线程工厂
     */
    @Override
    public void setDownloadThreadFactory(DownloadThreadFactory downloadThreadFactory) {
        // Buffered until onServiceConnected, like the repository handlers; delete() may also use
        // the buffered factory.
        if (getDownloadService() instanceof InvalidDownloadService) {
            Log.e(TAG, "DownloadService is invalid");
            mDownloadThreadFactory = downloadThreadFactory;
        } else {
            getDownloadService().setDownloadThreadFactory(downloadThreadFactory);
        }
    }


    @Override
    public DownloadTask add(TaskCreator taskCreator) {
        // The creator builds the task. An add event is broadcast for its id before the task is
        // either started or saved with paused status.
        DownloadTask downloadTask = taskCreator.create();
        EventDispatcher eventDispatcher = new EventDispatcher().add(downloadTask.getTaskId());
        eventDispatcher.send(mContext);
        if (taskCreator.isStartDirectly()) {
            getDownloadService().start(downloadTask.getTaskId());
        } else {
            // A task that does not start directly is stored as paused, so it is not treated as
            // downloading.
            downloadTask.setStatus(DownloadStatus.STATUS_PAUSE);
            downloadTask.save();
        }
        return downloadTask;
    }

    /**
     * 开始任务
     */
    @Override
    public void start(long taskId) {
        getDownloadService().start(taskId);
    }

    @Override
    public void start(List<Long> taskIds) {
        // Each id is handled by its own start call in list order; an empty list does nothing.
        for (long taskId : taskIds) {
            start(taskId);
        }
    }

    @Override
    public void pause(long taskId) {
        getDownloadService().pause(taskId);
    }

    @Override
    public void pause(List<Long> taskIds) {
        // Each id is paused in list order through the single-id method.
        for (long taskId : taskIds) {
            pause(taskId);
        }
    }

    @Override
    public void pauseAll() {
        getDownloadService().pauseAll();
    }

    @Override
    public void delete(long taskId, boolean andFile) {
        DownloadThreadFactory downloadThreadFactory;

        // Use the buffered factory if one is pending, otherwise the one the service holds.
        if (mDownloadThreadFactory == null) {
            downloadThreadFactory = DownloadThreadConfig.getDownloadThreadFactory();
        } else {
            downloadThreadFactory = mDownloadThreadFactory;
        }
        // An id that is not found in the database is ignored.
        DownloadTask downloadTask = DownloadTaskDao.getTask(taskId);

        if (downloadTask != null) {
            List<DownloadResource> downloadResources = downloadTask.getResources();
            // While the service is unbound, nothing is done: no files are removed and the task is
            // not deleted.
            if (!(getDownloadService() instanceof InvalidDownloadService)) {
                // The finally block makes the service delete the task even if creating or starting
                // a delete thread throws.
                try {
                    if (andFile) {
                        for (DownloadResource downloadResource : downloadResources) {
                            // One thread is started for each resource and not joined, so files may
                            // still be being removed after delete returns. For example, a task
                            // with three resources starts three threads.
                            downloadThreadFactory.createDeleteResourceThread(downloadResource)
                                    .start();
                        }
                    }
                } finally {
                    getDownloadService().delete(taskId);
                }
            }
        }

    }

    @Override
    public void delete(List<Long> taskIds, boolean andFile) {
        // Each id is deleted through the single-id method with the same andFile choice.
        for (long taskId : taskIds) {
            delete(taskId, andFile);
        }
    }

    @Override
    public DownloadTask getDownloadTask(long taskId) {
        // Reads straight from the database, so it works whether or not the service is bound.
        return DownloadTaskDao.getTask(taskId);
    }

    @Override
    public List<DownloadTask> getDownloadTasks(String condition) {
        // The condition string is passed unchanged to the DAO query.
        return DownloadTaskDao.getTasks(condition);
    }

    @Override
    public void addDownloadListener(DownloadListener downloadListener) {
        // Null is ignored. Duplicates are detected by identity (==), so a distinct but equal
        // listener object is added as a separate entry.
        if(downloadListener != null) {
            // 避免添加重复的监听器。
            for (int i = 0; i < mDownloadListeners.size(); i++) {
                WeakReference<DownloadListener> weakReference = mDownloadListeners.get(i);
                if (weakReference != null && weakReference.get() == downloadListener) {
                    Log.d(TAG, "listener has already been added.");
                    return;
                }
            }
            mListenerWriteLock.lock();
            mDownloadListeners.add(new WeakReference<DownloadListener>(downloadListener));
            mListenerWriteLock.unlock();
        }
    }

    @Override
    public void removeDownloadListener(DownloadListener downloadListener) {
        // The same pass also removes every entry whose listener has already been garbage
        // collected.
        if (downloadListener != null) {
            mListenerWriteLock.lock();
            Iterator<WeakReference<DownloadListener>> iterator = mDownloadListeners.iterator();

            while (iterator.hasNext()) {
                WeakReference<DownloadListener> weakReference = iterator.next();
                DownloadListener dl = weakReference.get();
                if (dl == downloadListener || dl == null) {
                    iterator.remove();
                }
            }

            mListenerWriteLock.unlock();
        }
    }

    @Override
    public String getRootDownloadDirectory() {
        return Config.DOWNLOAD_ROOT_DIRECTORY;
    }

    @Override
    public boolean isDownloadOnlyWifi() {
        // Reads the stored preference, not a value from the service.
        return new ServicePrefCache(mContext).isDownloadOnlyWifi();
    }

    @Override
    public void setDownloadOnlyWifi(boolean downloadOnlyWifi) {
        // The value is stored in preferences first and then passed to the current service object.
        new ServicePrefCache(mContext).setDownloadOnlyWifi(downloadOnlyWifi);
        getDownloadService().setDownloadOnlyWifi(downloadOnlyWifi);
    }

    @Override
    public boolean isPauseOnNetworkChange() {
        return new ServicePrefCache(mContext).isPauseOnNetworkChange();
    }

    @Override
    public void setPauseOnNetworkChange(boolean pauseOnNetworkChange) {
        // Stored first, then passed to the current service object, in the same way as
        // setDownloadOnlyWifi.
        new ServicePrefCache(mContext).setPauseOnNetworkChange(pauseOnNetworkChange);
        getDownloadService().setPauseOnNetworkChange(pauseOnNetworkChange);
    }

    @Override
    public int getDownloadingCount() {
        // Counts come from whatever service object is current, which is the placeholder while
        // unbound.
        return mDownloadService.getDownloadingCount();
    }

    @Override
    public int getWaitingCount() {
        return mDownloadService.getWaitingCount();
    }

    /**
     * 注销Download Manager <br/>
     * 仅在退出客户端时使用
     */
    @Override
    public void finish() {
        // Tasks are paused before the finished flag is written; that flag tells the next init() it
        // does not need to pause downloading tasks in the database.
        getDownloadService().pauseAll();

        new ServicePrefCache(mContext).setFinished(true);

        // Unbinds only when a real service was bound; mBound is reset so a repeated finish() does
        // not unbind twice.
        if(mBound) {
            mContext.unbindService(mServiceConnection);
            mBound = false;
        }

        // 注销接收机。
        if (mContext != null && mDownloadEventReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDownloadEventReceiver);
            mDownloadEventReceiver = null;
        }
    }

    /**
     * 设置应用的上下文对象
     */
    private void setContext(Context context) {
        this.mContext = context;
    }


    /**
     * Every command goes through here, so before binding or after a disconnect it reaches the
     * placeholder.
     */
    private IDownloadService getDownloadService() {
        return mDownloadService;
    }

    /**
     * 下载监听器回调函数适配器
     */
    private class DownloadListenerHandler extends Handler {
        /**
         * At most one branch runs for each message, tested in the order shown. Each branch holds
         * the read lock for its whole loop, so adding or removing a listener on another thread
         * waits until the dispatch ends.
         */
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            // 任务加入数据库
            if (EventDispatcher.isAdd(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onAdd(
                                EventDispatcher.getTaskId(data));
                }
                mListenerReadLock.unlock();
            }
            // 任务开始
            else if (EventDispatcher.isStart(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onStart(EventDispatcher.getTaskId(data),
                                EventDispatcher.getTaskProgress(data));
                }
                mListenerReadLock.unlock();

            }
            // 任务已经准备好了
            else if (EventDispatcher.isPrepared(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onPrepared(
                                EventDispatcher.getTaskId(data));
                }
                mListenerReadLock.unlock();

            }
            // 任务暂停
            else if (EventDispatcher.isPause(data)) {
                mListenerReadLock.lock();
                // The pause status is read once and the same value is passed to every listener.
                DownloadStatus status = EventDispatcher.getPauseStatus(data);
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onPause(EventDispatcher.getTaskId(data),
                                status);
                }
                mListenerReadLock.unlock();

            }
            // 任务错误
            else if (EventDispatcher.isError(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onError(EventDispatcher.getTaskId(data),
                                new ErrorType(EventDispatcher.getErrorMessage(data)));
                }
                mListenerReadLock.unlock();


            }
            // 任务完成
            else if (EventDispatcher.isCompleted(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onComplete(EventDispatcher.getTaskId(data));
                }
                mListenerReadLock.unlock();
            }
            // 任务进度
            else if (EventDispatcher.isProgress(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onProgress(
                                EventDispatcher.getTaskId(data),
                                EventDispatcher.getTaskProgress(data));
                }
                mListenerReadLock.unlock();

            }
            // 任务等待
            else if (EventDispatcher.isWait(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onWait(EventDispatcher.getTaskId(data));
                }
                mListenerReadLock.unlock();

            }
            // 下载速度
            else if (EventDispatcher.isSpeed(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onSpeed(EventDispatcher.getTaskId(data),
                                EventDispatcher.getTaskSpeed(data));
                }
                mListenerReadLock.unlock();

            }
            // 已删除
            else if (EventDispatcher.isDeleted(data)) {
                mListenerReadLock.lock();
                for (WeakReference<DownloadListener> downloadListener : mDownloadListeners) {
                    DownloadListener listener = downloadListener.get();
                    if (listener != null)
                        listener.onDeleted(EventDispatcher.getTaskId(data));
                }
                mListenerReadLock.unlock();
            } else {
                // Bundles that match no known event type are only logged.
                Log.d(TAG, "unknown event type: " + EventDispatcher.getEventType(data));
            }
        }

    }

    /**
     * 下载过程事件接收类
     */
    private class DownloadEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only download events are forwarded. Their extras are copied into a Message, and the
            // listener calls are made by DownloadListenerHandler.
            if (EventDispatcher.isDownloadEvent(intent)) {
                Message message = new Message();
                message.setData(intent.getExtras());
                mDownloadListenerHandler.sendMessage(message);
            }
        }
    }


}
