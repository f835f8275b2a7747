/*
 * Schedules download worker threads, keeping each in one of three places: a FIFO waiting queue, a
 * running list capped at MAX_DOWNLOAD_THREAD_COUNT, or a paused list. The manager runs as its own
 * thread, and its loop calls TaskQueue.poll, which starts the head of the queue once a running
 * slot is free. The synchronized public methods move threads between the three places, and pause
 * and wait changes are saved on the DownloadTask and broadcast through EventDispatcher. Workers
 * report back through the listener built in createDownloadThread, whose completion, error and
 * network-pause callbacks take the task out of the running list.
 */
package com.obsadex.android.download.service;

import android.content.Context;
import android.util.Log;

import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.service.thread.DownloadThreadConfig;
import com.obsadex.android.download.service.thread.base.AbsDownloadTaskThread;
import com.obsadex.android.download.service.thread.base.DownloadThreadListener;
import com.obsadex.android.download.utils.FileUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 下载管理
 */
 class DownloadThreadManager extends Thread  {
    private static final String TAG = DownloadThreadManager.class.getSimpleName();
    /**下载最大任务数量*/
    private static final int MAX_TASK_COUNT = 100;
    /**下载线程最大数量*/
    private static final int MAX_DOWNLOAD_THREAD_COUNT = 3;

    /**
     * Passed to every worker thread the factory creates and used as the target of every
     * EventDispatcher broadcast.
     */
    private Context mContext;
    /**下载任务队列*/
    private TaskQueue mThreadQueue = new TaskQueue();
    /**当前正在下载的任务*/
    private List<AbsDownloadTaskThread> mDownloadingThreads = new ArrayList<AbsDownloadTaskThread>();
    /**暂停的下载任务*/
    private List<AbsDownloadTaskThread> mPausingThreads= new ArrayList<AbsDownloadTaskThread>();

    /**
     * mDownloadingThreads is also written by run() on the manager thread, in TaskQueue.poll(), and
     * every change to it takes the write lock. The lock is reentrant, so
     * pauseThread(long) can call pauseThread(AbsDownloadTaskThread) while already holding the
     * write lock.
     */
    private ReadWriteLock mDownloadingThreadLock = new ReentrantReadWriteLock();
    private Lock mDownloadingReadLock = mDownloadingThreadLock.readLock();
    private Lock mDownloadingWriteLock = mDownloadingThreadLock.writeLock();

    /**
     * Loop flag for run(); startManager sets it before start() so the loop does not exit on its
     * first check.
     */
    private Boolean mIsRunning = false;

    public DownloadThreadManager(Context context){
        mContext = context;
    }
    
    public synchronized void startManager() {
        mIsRunning = true;
        this.start();
    }
    
    /**
     * Pausing first moves every queued and running thread to the paused list with STATUS_PAUSE.
     * Clearing the flag afterwards ends run() only once its current poll returns, since the loop
     * checks the flag between polls.
     */
    public synchronized void close() {
        this.pauseAllThread();
        mIsRunning = false;
    }
    
    public synchronized boolean isRunning() {
        return mIsRunning;
    }
    
    @Override
    public void run() {
        super.run();
        while (mIsRunning) {
            // Blocks until a download slot is free and a task is queued. poll() records the thread
            // as downloading and starts it while holding this object's monitor.
            mThreadQueue.poll();
        }
    }

    /**
     * Resumes or adds a task. A task already running or queued is left alone. A paused one goes
     * back into the queue, which may send a waiting event. An id found nowhere is handed to
     * addDownloadThread, which loads the task and builds a new thread.
     */
    public synchronized void continueDownloadThread(long taskId) {
        mDownloadingReadLock.lock();
        for (AbsDownloadTaskThread downloadThread : mDownloadingThreads) {
            if (downloadThread.getTaskId() == taskId) {
                mDownloadingReadLock.unlock();
                return;
            }
        }
        mDownloadingReadLock.unlock();
        
        for (int i = 0; i < mThreadQueue.size(); i++) {
            if (mThreadQueue.get(i).getTaskId() == taskId) {
                return;
            }
        }
        for (AbsDownloadTaskThread downloadThread : mPausingThreads) {
            if (downloadThread.getTaskId() == taskId) {
                // The return right after removing is required: advancing the for-each after
                // changing the list would throw ConcurrentModificationException.
                mPausingThreads.remove(downloadThread);
                mThreadQueue.offer(downloadThread);
                return;
            }
        }
        addDownloadThread(taskId);
    }

    /**
     * 添加下载任务
     */
    private synchronized void addDownloadThread(long taskId) {
        // When FileUtil reports no SD card or an unwritable one, only a log line is written and
        // the task's stored status stays as it was. Otherwise the duplicate checks across all
        // three places are repeated before the task is loaded from DownloadTaskDao and a fresh
        // thread is queued.
        if (!FileUtil.isSDCardPresent()) {
            Log.e(TAG, "SDCard is not found, cannot add download thread");
            return;
        }
        if (!FileUtil.isSdCardWritable()) {
            Log.e(TAG, "SDCard is not writable, cannot add download thread");
            return;
        }

        mDownloadingReadLock.lock();
        for (AbsDownloadTaskThread downloadThread : mDownloadingThreads) {
            if (downloadThread.getTaskId() == taskId) {
                mDownloadingReadLock.unlock();
                return;
            }
        }
        mDownloadingReadLock.unlock();

        for (int i = 0; i < mThreadQueue.size(); i++) {
            if (mThreadQueue.get(i).getTaskId() == taskId) {
                return;
            }
        }
        for (AbsDownloadTaskThread downloadThread : mPausingThreads) {
            if (downloadThread.getTaskId() == taskId) {
                return;
            }
        }
        DownloadTask downloadTask = DownloadTaskDao.getTask(taskId);
        AbsDownloadTaskThread downloadThread = createDownloadThread(downloadTask);
        addDownloadThread(downloadThread);
    }
    
    /**
     * Queues the thread and starts the manager thread on first use; isAlive() is false until
     * start() has been called.
     */
    private void addDownloadThread(AbsDownloadTaskThread downloadThread) {
        mThreadQueue.offer(downloadThread);
        if (!this.isAlive()) {
            this.startManager();
        }
    }

    /**
     * 暂停下载任务
     */
    public synchronized void pauseThread(long taskId) {
        // Looks in the queue first, from the tail, then in the running list. A queued thread goes
        // straight to the paused list; a running one is cancelled through
        // pauseThread(AbsDownloadTaskThread). If neither holds the id, which includes a task
        // already in the paused list, the stored task is forced to STATUS_PAUSE and saved without
        // any broadcast.
        if (mThreadQueue.size() > 0) {
            for (int i = mThreadQueue.size()-1; i >= 0; i--) {
                AbsDownloadTaskThread downloadThread = mThreadQueue.get(i);
                if (downloadThread.getTaskId() == taskId) {
                    mThreadQueue.remove(downloadThread);
                    mPausingThreads.add(downloadThread);
                    this.onDownloadThreadPause(downloadThread.getDownloadTask(), DownloadStatus.STATUS_PAUSE);
                    return;
                }
            }
        }
        
        if (!mDownloadingThreads.isEmpty()) {
            mDownloadingWriteLock.lock();
            for (AbsDownloadTaskThread downloadThread : mDownloadingThreads) {
                if (downloadThread.getTaskId() == taskId) {
                    // The delegate removes this entry from mDownloadingThreads, so the loop must
                    // return at once rather than keep iterating.
                    pauseThread(downloadThread);
                    mDownloadingWriteLock.unlock();
                    return;
                }
            }
            mDownloadingWriteLock.unlock();
        }
        
        //这是一种错误状态，修正一下这个task的状态
        DownloadTask downloadTask = DownloadTaskDao.getTask(taskId);
        if (downloadTask != null) {
            Log.w(TAG, "error status" + downloadTask.getStatus().toString() + ", set task to pause status ");
            downloadTask.setStatus(DownloadStatus.STATUS_PAUSE);
            downloadTask.save();
        }
    }

    /**
     * Both loops walk backwards because each step removes the current element, and the indexes
     * below it stay valid. With queue entries A, B, C, the paused list receives C, B, A.
     */
    public synchronized void pauseAllThread() {
        if (mThreadQueue.size() > 0) {
            for (int i = mThreadQueue.size()-1; i >= 0; i--) {
                AbsDownloadTaskThread downloadThread = mThreadQueue.get(i);
                mThreadQueue.remove(downloadThread);
                mPausingThreads.add(downloadThread);
                this.onDownloadThreadPause(downloadThread.getDownloadTask(), DownloadStatus.STATUS_PAUSE);
            }
        }
        
        if (!mDownloadingThreads.isEmpty()) {
            mDownloadingWriteLock.lock();
            for (int i = mDownloadingThreads.size()-1; i >= 0; i--) {
                pauseThread(mDownloadingThreads.get(i));
            }
            mDownloadingWriteLock.unlock();
        }
    }

    /**
     * Every waiting thread goes to the paused list. Every running one is cancelled, dropped from
     * the running list and replaced in the paused list by a new thread for the same task. All of
     * them are marked STATUS_PAUSE_FOR_NETWORK_CHANGE.
     */
    public synchronized void callOnNetworkChange() {
        AbsDownloadTaskThread taskThread;
        // Iterates the inner LinkedList directly so that it.remove() can drop entries without a
        // ConcurrentModificationException.
        Iterator it = mThreadQueue.mTaskQueue.iterator();
        while (it.hasNext()) {
            taskThread = (AbsDownloadTaskThread) it.next();
            it.remove();
            mPausingThreads.add(taskThread);
            this.onDownloadThreadPause(taskThread.getDownloadTask(), DownloadStatus.STATUS_PAUSE_FOR_NETWORK_CHANGE);
        }

        mDownloadingWriteLock.lock();
        if (!mDownloadingThreads.isEmpty()) {
            for (int i = mDownloadingThreads.size()-1; i >= 0; i--) {
                taskThread = mDownloadingThreads.get(i) ;
                taskThread.cancel();
                mDownloadingThreads.remove(i);
                this.onDownloadThreadPause(taskThread.getDownloadTask(), DownloadStatus.STATUS_PAUSE_FOR_NETWORK_CHANGE);
                taskThread = createDownloadThread(taskThread.getDownloadTask());
                mPausingThreads.add(taskThread);
            }
        }
        mDownloadingWriteLock.unlock();
    }

    /**
     * Same steps as callOnNetworkChange, except that tasks are marked STATUS_PAUSE_FOR_NETWORK.
     */
    public synchronized void callOnNetworkTypeError() {
        AbsDownloadTaskThread taskThread;
        Iterator it = mThreadQueue.mTaskQueue.iterator();
        while (it.hasNext()) {
             taskThread= (AbsDownloadTaskThread) it.next();
             it.remove();
             mPausingThreads.add(taskThread);
            this.onDownloadThreadPause(taskThread.getDownloadTask(), DownloadStatus.STATUS_PAUSE_FOR_NETWORK);
        }

        mDownloadingWriteLock.lock();
        if (!mDownloadingThreads.isEmpty()) {
            for (int i = mDownloadingThreads.size()-1; i >= 0; i--) {
                taskThread = mDownloadingThreads.get(i);
                taskThread.cancel();
                mDownloadingThreads.remove(i);
                this.onDownloadThreadPause(taskThread.getDownloadTask(), DownloadStatus.STATUS_PAUSE_FOR_NETWORK);
                taskThread = createDownloadThread(taskThread.getDownloadTask());
                mPausingThreads.add(taskThread);
            }
        }
        mDownloadingWriteLock.unlock();
    }


    /**
     * Cancels the thread and reports STATUS_PAUSE before taking it out of the running list. A
     * replacement thread is added to the paused list only if that removal succeeds. If the thread
     * is no longer in the running list, the miss is only logged and no thread for the task is
     * kept. A null argument does nothing.
     */
    private synchronized void pauseThread(AbsDownloadTaskThread downloadThread) {
        if (downloadThread != null) {
            downloadThread.cancel();
            this.onDownloadThreadPause(
                    downloadThread.getDownloadTask(), DownloadStatus.STATUS_PAUSE);
            mDownloadingWriteLock.lock();
            if (mDownloadingThreads.remove(downloadThread)) {
                AbsDownloadTaskThread absDownloadThread = createDownloadThread(downloadThread.getDownloadTask());
                mPausingThreads.add(absDownloadThread);
            } else {
                Log.d(TAG, "remove downloading task return false, taskId = " +
                        downloadThread.getDownloadTask().getTaskId());
            }
            mDownloadingWriteLock.unlock();
        }
    }

    /**
     * Checks running, then queued, then paused, and drops the task from the first place that holds
     * it; only a running thread is cancelled. No status is saved and no event is sent here.
     */
    public synchronized void deleteDownloadThread(long taskId) {
        if (!mDownloadingThreads.isEmpty()) {
            mDownloadingWriteLock.lock();
            for (int i = mDownloadingThreads.size()-1; i >= 0; i--) {
                if (mDownloadingThreads.get(i).getTaskId() == taskId) {
                    mDownloadingThreads.get(i).cancel();
                    mDownloadingThreads.remove(i);
                    mDownloadingWriteLock.unlock();
                    return;
                }
            }
            mDownloadingWriteLock.unlock();
        }

        for (int i = 0; i < mThreadQueue.size(); i++) {
            AbsDownloadTaskThread downloadThread = mThreadQueue.get(i);
            if (downloadThread.getTaskId() == taskId) {
                mThreadQueue.remove(downloadThread);
                return;
            }
        }
        for (AbsDownloadTaskThread downloadThread : mPausingThreads) {
            if (downloadThread.getTaskId() == taskId) {
                mPausingThreads.remove(downloadThread);
                return;
            }
        }
    }
    
    /**
     * Called only from the onPauseForNetwork, onCompleted and onError callbacks. Removing from the
     * running list frees a slot that poll can fill; the paused list is checked too, but the queue
     * is not.
     */
    private synchronized void removeTaskFromDownloadingQueue(long taskId) {
        if (!mDownloadingThreads.isEmpty()) {
            mDownloadingWriteLock.lock();
            for (int i = mDownloadingThreads.size() - 1; i >= 0; i--) {
                if (mDownloadingThreads.get(i).getTaskId() == taskId) {
                    mDownloadingThreads.remove(i);
                    mDownloadingWriteLock.unlock();
                    return;
                }
            }
            mDownloadingWriteLock.unlock();
        }
        
        for (AbsDownloadTaskThread downloadThread : mPausingThreads) {
            if (downloadThread.getTaskId() == taskId) {
                mPausingThreads.remove(downloadThread);
                return;
            }
        }
    }
    
    public int getDownloadingThreadCount() {
        return mDownloadingThreads.size();
    }
    
    public int getWaitingThreadCount() {
        return mThreadQueue.size();
    }

    /*
     * 下载任务消息回调接口实现
     */
    private AbsDownloadTaskThread createDownloadThread(DownloadTask downloadTask) {
        // The listener turns each worker callback into a saved status and a broadcast. onStart
        // saves STATUS_PREPARING, onPrepared saves STATUS_DOWNLOADING and onProgress saves the new
        // progress, while onSpeed only broadcasts and saves nothing.
        DownloadThreadListener threadListener = new DownloadThreadListener() {
            @Override
            public void onStart(DownloadTask downloadTask) {
                downloadTask.setStatus(DownloadStatus.STATUS_PREPARING);
                downloadTask.save();
                new EventDispatcher().start(downloadTask.getTaskId(), downloadTask.getProgress()).send(mContext);
            }
            @Override
            public void onPrepared(DownloadTask downloadTask) {
                downloadTask.setStatus(DownloadStatus.STATUS_DOWNLOADING);
                downloadTask.save();
                new EventDispatcher().prepared(downloadTask.getTaskId()).send(mContext);
            }
            @Override
            public void onProgress(DownloadTask downloadTask, int progress) {
                downloadTask.setProgress(progress);
                downloadTask.save();
                new EventDispatcher().progress(downloadTask.getTaskId(), progress).send(mContext);
            }
            // Only saves and broadcasts the pause; unlike onPauseForNetwork it leaves the running
            // and paused lists as they are.
            @Override
            public void onPause(DownloadTask downloadTask) {
                onDownloadThreadPause(downloadTask, DownloadStatus.STATUS_PAUSE);
            }

            // The task leaves the running list but is not placed in the paused list. A later
            // continueDownloadThread therefore finds it nowhere and builds a new thread through
            // addDownloadThread.
            @Override
            public void onPauseForNetwork(DownloadTask downloadTask) {
                // 移除下载队列
                removeTaskFromDownloadingQueue(downloadTask.getTaskId());
                onDownloadThreadPause(downloadTask, DownloadStatus.STATUS_PAUSE_FOR_NETWORK);
            }

            // Progress is forced to 100 and the final status is saved before the task leaves the
            // running list and the completion event is sent.
            @Override
            public void onCompleted(DownloadTask downloadTask) {
                downloadTask.setProgress(100);
                downloadTask.setStatus(DownloadStatus.STATUS_COMPLETED);
                downloadTask.save();
                // 移除下载队列
                removeTaskFromDownloadingQueue(downloadTask.getTaskId());
                new EventDispatcher().complete(downloadTask.getTaskId()).send(mContext);
            }

            // The thread leaves the running list before STATUS_ERROR and the throwable's message
            // are saved. That message, which may be null, is also the event's payload.
            @Override
            public void onError(DownloadTask downloadTask, Throwable t) {
                t.printStackTrace();
                // 移除下载队列
                removeTaskFromDownloadingQueue(downloadTask.getTaskId());
                downloadTask.setStatus(DownloadStatus.STATUS_ERROR);
                downloadTask.setError(t.getMessage());
                downloadTask.save();
                new EventDispatcher().error(downloadTask.getTaskId(), t.getMessage()).send(mContext);
            }

            @Override
            public void onSpeed(DownloadTask downloadTask, long speed) {
                new EventDispatcher().speed(downloadTask.getTaskId(),speed).send(mContext);
            }

        };
        AbsDownloadTaskThread downloadThread = DownloadThreadConfig.getThreadFactory().createTaskThread(
                mContext,downloadTask, threadListener);
        return downloadThread;
    }

    /**
     * 下载任务暂停，状态更新
     */
    private void onDownloadThreadPause(final DownloadTask downloadTask, DownloadStatus pauseStatus) {
        // Shared by every pause path: saves the given status, then broadcasts it so receivers can
        // tell a user pause from a network pause through getPauseStatus.
        downloadTask.setStatus(pauseStatus);
        downloadTask.save();
        new EventDispatcher().pause(downloadTask.getTaskId(), pauseStatus).send(mContext);
    }

    private void onDownloadThreadWait(final DownloadTask downloadTask) {
        downloadTask.setStatus(DownloadStatus.STATUS_WAITING);
        downloadTask.save();
        new EventDispatcher().waiting(downloadTask.getTaskId()).send(mContext);
    }

    /*
     * 下载任务队列
     */
    private class TaskQueue {
        /**
         * FIFO of threads waiting for a slot, with no locking of its own. offer, get and remove
         * are only called from synchronized manager methods, and poll takes the manager's monitor
         * itself.
         */
        private Queue<AbsDownloadTaskThread> mTaskQueue = new LinkedList<AbsDownloadTaskThread>();
        public TaskQueue() {}
        public void offer(AbsDownloadTaskThread thread) {
            // Counted before adding: the threads running or queued ahead of this one, compared
            // with the limit of 3. With 2 running and none queued the count is 2, so no waiting
            // event is sent. With 3 running, or 2 running and 1 queued, it is 3 and a waiting
            // event is sent.
            int waitCount = mDownloadingThreads.size() + mTaskQueue.size();
            mTaskQueue.offer(thread);
            //如果已经有等待执行的任务了，执行等待回调
            if (waitCount >= MAX_DOWNLOAD_THREAD_COUNT) {
                onDownloadThreadWait(thread.getDownloadTask());
            }
        }
        /**
         * Returns only after starting a thread, checking once a second. The monitor is held for
         * the check and start and released during the sleep, so synchronized manager methods can
         * run meanwhile. An interrupt is logged and polling goes on.
         */
        public AbsDownloadTaskThread poll() {
            while (true) {
                synchronized (DownloadThreadManager.this) {
                    if (mDownloadingThreads.size() < MAX_DOWNLOAD_THREAD_COUNT) {
                        AbsDownloadTaskThread thread = mTaskQueue.poll();
                        if (thread != null) {
                            mDownloadingWriteLock.lock();
                            mDownloadingThreads.add(thread);
                            mDownloadingWriteLock.unlock();
                            // Started while still holding the monitor, so no other manager method
                            // sees the thread in the running list before start() has been called.
                            thread.start();
                            return thread;
                        }
                    }
                }
                try {
                    //等待一秒钟，继续轮询
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        public AbsDownloadTaskThread get(int i) {
            // An index at or past the end returns null instead of throwing; callers only loop
            // below size().
            if (i >= this.size()) {
                return null;
            }
            return ((LinkedList<AbsDownloadTaskThread>)mTaskQueue).get(i);
        }
        public int size() {
            return mTaskQueue.size();
        }
        public boolean remove(AbsDownloadTaskThread downloadThread) {
            return mTaskQueue.remove(downloadThread);
        }
    }
}
