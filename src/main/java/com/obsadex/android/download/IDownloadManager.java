/*
 * Package-private contract implemented by DownloadManager. It covers setup of repository handlers
 * and the download thread factory, task commands by single id or list of ids, task lookups,
 * listener registration, the Wi-Fi-only and pause-on-network-change settings, downloading and
 * waiting counts, and shutdown.
 */
package com.obsadex.android.download;

import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.service.repository.AbsRepositoryHandler;
import com.obsadex.android.download.service.thread.DownloadThreadFactory;

import java.util.List;

interface IDownloadManager {

    /**
     * 设置数据仓库
     */
    void setDefaultRepositoryHandler(AbsRepositoryHandler repositoryHandler);

    /**
     * Registers a handler under a repository name, in addition to the default one.
     */
    void setRepositoryHandler(String repositoryName, AbsRepositoryHandler handler);

    /**
     * 设置下载线程的生产工厂
     *
     * @param downloadThreadFactory 下载线程工厂
     */
    void setDownloadThreadFactory(DownloadThreadFactory downloadThreadFactory) ;

    /**
     * 添加任务
     */
    DownloadTask add(TaskCreator taskCreator);

    void start(long taskId);

    void start(List<Long> taskIds);

    void pause(long taskId);

    void pause(List<Long> taskIds);

    void pauseAll();

    /**
     * andFile controls whether the task's resource files are removed along with the task.
     */
    void delete(long taskId, boolean andFile);

    void delete(List<Long> taskIds, boolean andFile);

	DownloadTask getDownloadTask(long taskId);

	/**
	 * The condition is the query text used to select tasks from storage.
	 */
	List<DownloadTask> getDownloadTasks(String condition);

    void addDownloadListener(DownloadListener downloadListener);

    void removeDownloadListener(DownloadListener downloadListener);

    String getRootDownloadDirectory();

    boolean isDownloadOnlyWifi();

    void setDownloadOnlyWifi(boolean downloadOnlyWifi);

    boolean isPauseOnNetworkChange();

    void setPauseOnNetworkChange(boolean pauseOnNetworkChange);

    int getDownloadingCount();

    int getWaitingCount();

    /**
     * 注销Download Manager <br/>
     * 仅在退出客户端时使用
     */
    void finish();
}
