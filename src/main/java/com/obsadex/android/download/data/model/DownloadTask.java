/*
 * Maps one row of the task table to fields through the Column annotations. Its files and
 * repositories are not fields; they are read back on demand through the foreign keys in their own
 * tables that point at this task.
 */
package com.obsadex.android.download.data.model;

import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.obsadex.android.artemis.activeandroid.annotation.Table;
import com.obsadex.android.download.data.model.column.IRepositoryColumn;
import com.obsadex.android.download.data.model.column.IResourceColumn;
import com.obsadex.android.download.data.model.column.ITaskColumn;

import java.io.Serializable;
import java.util.List;

/**
 * One download task: its files (DownloadResource rows) and the repositories they are expanded
 * from, with the task's total size, progress and status.
 */
@Table(id = ITaskColumn.COLUMN_TASK_ID, name = ITaskColumn.TABLE_NAME)
public class DownloadTask extends Model implements ITaskColumn, Serializable {

    @Column(name = COLUMN_TITLE)
    String title;

    @Column(name = COLUMN_DESCRIPTION)
    String description;

    /**
     * Indexed like the resource's extra data, for lookups by that value.
     */
    @Column(name = COLUMN_EXTRA_DATA, index = true)
    String extraData;

    @Column(name = COLUMN_FILE_SIZE)
    long fileSize;

    @Column(name = COLUMN_PROGRESS)
    int progress;

    /**
     * The same DownloadStatus type DownloadResource uses; isCompleted reads it.
     */
    @Column(name = COLUMN_STATUS)
    DownloadStatus status;

    @Column(name = COLUMN_ERROR)
    String error;

    public DownloadTask() {
    }

    public long getTaskId() {
        // The row id the Model base holds, stored in COLUMN_TASK_ID.
        return getId();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isCompleted() {
        // Looks only at status; progress and fileSize play no part, so a task marked completed
        // counts as done whatever its progress says.
        return status == DownloadStatus.STATUS_COMPLETED;
    }

    /** Queried on each call. */
    public List<DownloadResource> getResources() {
        // Reads the DownloadResource rows whose FK_COLUMN_TASK refers to this task, the same link
        // whose CASCADE deletes them with it.
        return getMany(DownloadResource.class, IResourceColumn.FK_COLUMN_TASK);
    }

    /** Queried on each call. */
    public List<ResourceRepository> getRepositories() {
        // The same lookup for ResourceRepository rows through their own task column.
        return getMany(ResourceRepository.class, IRepositoryColumn.FK_COLUMN_TASK);
    }
}
