/*
 * Table and column names for DownloadResource rows, each of which can refer both to a task and to
 * a repository.
 */
package com.obsadex.android.download.data.model.column;

public interface IResourceColumn {
    String TABLE_NAME = "DownloadResource";

    String COLUMN_RESOURCE_ID = "_id";

    /**
     * 下载地址
     */
    String COLUMN_URI = "uri";

    /**
     * 文件大小
     */
    String COLUMN_FILE_SIZE = "fileSize";

    /**
     * 进度
     */
    String COLUMN_PROGRESS = "progress";

    /**
     * 扩展数据
     */
    String COLUMN_EXTRA_DATA = "extraData";

    /**
     * 任务状态
     */
    String COLUMN_STATUS = "status";

    /**
     * 下载任务标题
     */
    String COLUMN_TITLE = "title";

    String COLUMN_CONTENT_TYPE = "contentType";

    /**
     * 本地文件路径
     */
    String COLUMN_LOCAL_PATH = "localPath";

    String FK_COLUMN_TASK = "task";

    /**
     * Column that ResourceRepository.getResource matches against a repository's id to collect its
     * resources.
     */
    String FK_COLUMN_REPOSITORY = "repository";
}
