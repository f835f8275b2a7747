/*
 * ORM entity for one row of the ResourceRepository table, linking a named resource and its uri to
 * an owning DownloadTask. It implements IRepositoryColumn so the table and column constants can be
 * used unqualified in its annotations, with _id as the primary key. Deleting the owning task
 * cascades to this row, and getResource collects the DownloadResource rows that point back here
 * through their repository column.
 */
package com.obsadex.android.download.data.model;

import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.obsadex.android.artemis.activeandroid.annotation.Table;
import com.obsadex.android.download.data.model.column.IRepositoryColumn;
import com.obsadex.android.download.data.model.column.IResourceColumn;

import java.io.Serializable;
import java.util.List;

@Table(id = IRepositoryColumn.COLUMN_REPOSITORY_ID, name = IRepositoryColumn.TABLE_NAME)
public class ResourceRepository extends Model implements IRepositoryColumn, Serializable {

    @Column(name = COLUMN_NAME)
    String name;

    /**
     * Indexed, like extraData below, so where clauses on this column can use the index.
     */
    @Column(name = COLUMN_URI,
            index = true)
    String uri;

    @Column(name = COLUMN_CONSUME)
    boolean consume;

    @Column(name = COLUMN_EXTRA_DATA,
            index = true)
    String extraData;

    /**
     * Holds a reference to the owning task, declared with ON DELETE CASCADE, so removing that task
     * row removes this row with it.
     */
    @Column(name = FK_COLUMN_TASK,
            onDelete = Column.ForeignKeyAction.CASCADE)
    DownloadTask downloadTask;


    /**
     * No-argument constructor for the ORM to create instances when it loads rows.
     */
    public ResourceRepository() {
    }

    public ResourceRepository(String fileHash, String extraData) {
        this(null, fileHash, extraData);
    }

    /**
     * The resource argument is stored as name and fileHash as uri; consume starts false and
     * downloadTask stays null until set.
     */
    public ResourceRepository(String resource, String fileHash, String extraData) {
        this.name = resource;
        this.uri = fileHash;
        this.extraData = extraData;
    }

    /**
     * Gives the ORM-assigned row id, so it is meaningful only once the row has been saved.
     */
    public long getRepositoryId() {
        return getId();
    }

    public String getName() {
        return name;
    }

    public void setName(String resource) {
        this.name = resource;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String fileHash) {
        this.uri = fileHash;
    }

    public boolean isConsume() {
        return consume;
    }

    public void setConsume(boolean consume) {
        this.consume = consume;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    /**
     * Runs a fresh query on each call for DownloadResource rows whose repository column holds this
     * row's id.
     */
    public List<DownloadResource> getResource() {
        return getMany(DownloadResource.class, IResourceColumn.FK_COLUMN_REPOSITORY);
    }
}
