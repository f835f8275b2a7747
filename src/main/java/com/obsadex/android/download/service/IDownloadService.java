package com.obsadex.android.download.service;

import com.obsadex.android.download.service.repository.AbsRepositoryHandler;
import com.obsadex.android.download.service.thread.DownloadThreadFactory;

/**
 * Operations of the download service. InvalidDownloadService implements it for the time before the
 * service is ready.
 */
public interface IDownloadService {
    /**
     * 设置默认资源库实现类.
     *
     * @param handler 资源库实现类
     */
    void setDefaultRepositoryHandler(AbsRepositoryHandler handler);

    /**
     * 设置名称资源库实现类.
     *
     * @param      sid      资源库名称
     * @param      handler 资源库实现类
     */
    void setRepositoryHandler(String sid, AbsRepositoryHandler handler);

    /**
     * 设置下载线程工厂.
     * @param downloadThreadFactory 线程创建工厂
     */
    void setDownloadThreadFactory(DownloadThreadFactory downloadThreadFactory);

    /**
     * 开始下载任务
     *
     * @param taskId 任务ID
     */
    void start(final long taskId);


    /**
     * 暂停任务
     *
     * @param taskId 任务ID
     */
    void pause(final long taskId);

    /**
     * 暂停全部任务
     *
     */
    void pauseAll();

    /**
     * 删除任务
     *
     * @param taskId 任务ID
     */
    void delete(final long taskId);

    /**
     * 控制是否设置只允许在WIFI情况下下载
     *
     * @param isOnly 是否设置
     */
    void setDownloadOnlyWifi(final boolean isOnly);
    
    /**
     * 设置是否在网络变化时，暂停所有的下载任务
     */
    void setPauseOnNetworkChange(final boolean isPauseOnNetworkChange);
    
    /**
     * Number of tasks downloading now.
     */
    int getDownloadingCount();
    
    /**
     * Number of tasks queued but not yet started.
     */
    int getWaitingCount();
}
