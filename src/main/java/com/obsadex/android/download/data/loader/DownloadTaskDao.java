/*
 * Static queries and updates over the DownloadTask table, built with the ORM's Select builder; the
 * private constructor leaves only static use. Lookups by id, by extraData or by a caller-supplied
 * where clause return entities. pauseAllDownloadingTask reads every task and rewrites the active
 * ones to paused inside a single transaction.
 */
package com.obsadex.android.download.data.loader;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.artemis.activeandroid.query.Select;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;

import java.util.List;

public class DownloadTaskDao {

    private DownloadTaskDao() {
    }

    /**
     * Matches the _id primary key and takes at most one row; callers in DownloadService check the
     * result for null before using it.
     */
    public static DownloadTask getTask(long taskId) {
        return new Select()
                .from(DownloadTask.class)
                .where("_id = ?", taskId)
                .executeSingle();
    }

    /**
     * A null extraData means no filter, so every task is returned; otherwise only rows whose
     * extraData equals it exactly.
     */
    public static List<DownloadTask> getTasks(String extraData) {
        return extraData == null
                ? new Select()
                .from(DownloadTask.class)
                .execute()
                : new Select()
                .from(DownloadTask.class)
                .where("extraData = ?", extraData)
                .execute();
    }

    /**
     * The clause is passed through as given, with its ? placeholders bound to args in order.
     */
    public static List<DownloadTask> getTasks(String whereClause, Object... args) {
        return new Select()
                .from(DownloadTask.class)
                .where(whereClause, args)
                .execute();
    }

    public static void deleteTask(long taskId) {
        DownloadTask.delete(DownloadTask.class, taskId);
    }

    /**
     * Null is ignored rather than thrown, so a failed lookup can be passed straight in.
     */
    public static void deleteTask(DownloadTask downloadTask) {
        if (downloadTask != null) {
            deleteTask(downloadTask.getTaskId());
        }
    }

    /**
     * Tasks in WAITING, PREPARING or DOWNLOADING become PAUSE and are saved; other states,
     * including both network pauses, are left alone.
     */
    public static void pauseAllDownloadingTask() {
        // All saves share one transaction, so a failure before setTransactionSuccessful discards
        // every change, and the finally block ends the transaction either way.
        ActiveAndroid.beginTransaction();
        try {
            final List<DownloadTask> result = getTasks(null);
            for (DownloadTask downloadTask : result) {
                if (downloadTask.getStatus() == DownloadStatus.STATUS_DOWNLOADING
                        || downloadTask.getStatus() == DownloadStatus.STATUS_WAITING
                        || downloadTask.getStatus() == DownloadStatus.STATUS_PREPARING) {
                    downloadTask.setStatus(DownloadStatus.STATUS_PAUSE);
                    downloadTask.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

}
