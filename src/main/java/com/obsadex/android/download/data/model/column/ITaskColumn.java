/*
 * Table and column names for download task rows; _id is the key that DownloadTaskDao looks tasks
 * up by, and the task columns of the other two tables refer to these rows.
 */
package com.obsadex.android.download.data.model.column;

public interface ITaskColumn {
    String TABLE_NAME = "DownloadTask";

    String COLUMN_TASK_ID = "_id";

    /**
     * 下载任务标题
     */
    String COLUMN_TITLE = "title";

    /**
     * 下载任务描述
     */
    String COLUMN_DESCRIPTION = "description";

    /**
     * 扩展数据
     */
    String COLUMN_EXTRA_DATA = "extraData";

    /**
     * 文件数量
     */
    String COLUMN_FILE_SIZE = "fileSize";

    /**
     * 进度
     */
    String COLUMN_PROGRESS = "progress";

    /**
     * 任务状态
     */
    String COLUMN_STATUS = "status";

    /**
     * 状态错误描述
     */
    String COLUMN_ERROR = "error";
}
