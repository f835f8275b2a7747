/*
 * Maps one row of the resource table to fields through the Column annotations; the getters and
 * setters touch only those fields, and nothing in this class reads or writes the table itself.
 */
package com.obsadex.android.download.data.model;

import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.obsadex.android.artemis.activeandroid.annotation.Table;
import com.obsadex.android.download.data.model.column.IResourceColumn;

import java.io.Serializable;

/**
 * One file of a DownloadTask: where it comes from (uri), where it goes (localPath), its size,
 * progress and status. Deleting its task or repository deletes it.
 */
@Table(id = IResourceColumn.COLUMN_RESOURCE_ID, name = IResourceColumn.TABLE_NAME)
public class DownloadResource extends Model implements IResourceColumn, Serializable {

    @Column(name = COLUMN_URI)
    String uri;

    @Column(name = COLUMN_TITLE)
    String title;

    /**
     * Total bytes of this file as given to the constructor or setFileSize; this class does not
     * check it against progress.
     */
    @Column(name = COLUMN_FILE_SIZE)
    long fileSize;

    @Column(name = COLUMN_PROGRESS)
    int progress;

    /**
     * Indexed, so lookups of resources by their extra data need not scan the whole table.
     */
    @Column(name = COLUMN_EXTRA_DATA, index = true)
    String extraData;

    /**
     * Stored as a DownloadStatus value; null until setStatus runs.
     */
    @Column(name = COLUMN_STATUS)
    DownloadStatus status;

    @Column(name = COLUMN_CONTENT_TYPE)
    String contentType;

    @Column(name = COLUMN_LOCAL_PATH)
    String localPath;

    /**
     * Each resource points at its task and at the repository it belongs to; deleting either of
     * those rows removes it.
     */
    @Column(name = FK_COLUMN_TASK, onDelete = Column.ForeignKeyAction.CASCADE)
    DownloadTask downloadTask;

    @Column(name = FK_COLUMN_REPOSITORY, onDelete = Column.ForeignKeyAction.CASCADE)
    ResourceRepository repository;

    public DownloadResource() {
    }

    /**
     * Leaves progress at 0 and status, contentType, localPath, task and repository null.
     */
    public DownloadResource(String uri, String title, long fileSize, String extraData) {
        this.uri = uri;
        this.title = title;
        this.fileSize = fileSize;
        this.extraData = extraData;
    }

    public long getResId() {
        // The row id kept by the Model base, in the COLUMN_RESOURCE_ID column the Table annotation
        // names.
        return getId();
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public ResourceRepository getRepository() {
        return repository;
    }

    public void setRepository(ResourceRepository repository) {
        this.repository = repository;
    }
}
