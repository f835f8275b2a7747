/*
 * Builds a single download task from chained setters and saves it with its repositories and
 * resources. The caller sets the title, description and extra data and adds repositories and
 * resources, then create() saves the task itself first. Next it saves every repository and
 * resource, each linked to the task, inside one ActiveAndroid transaction. If a DuplicateChecker
 * is set, create() then queries the other stored tasks. At the first one the checker reports as a
 * duplicate, it deletes the new task and returns the existing one. The start-directly flag is only
 * stored and read back here.
 */
package com.obsadex.android.download;

import android.util.Log;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.data.model.ResourceRepository;

import java.util.ArrayList;
import java.util.List;

public class TaskCreator {
    private final static String TAG = TaskCreator.class.getSimpleName();
    private String mTitle;
    private String mDescription;
    private String mExtraData;
    /**
     * Defaults to true, so tasks start directly unless setStartDirectly(false) is called.
     */
    private boolean mIsStartDirectly = true;
    private List<ResourceRepository> mRepositories = new ArrayList<ResourceRepository>();
    private List<DownloadResource> mResources = new ArrayList<DownloadResource>();
    /**
     * Optional. When null, create() returns the new task without searching for duplicates.
     */
    private DuplicateChecker mDuplicateChecker = null;

    private TaskCreator() {

    }

    public static TaskCreator creator() {
        return new TaskCreator();
    }

    public TaskCreator setTitle(final String title) {
        this.mTitle = title;
        return this;
    }

    public TaskCreator setDescription(final String desc) {
        this.mDescription = desc;
        return this;
    }

    public TaskCreator addRepository(final String repositoryUri, final String extraData) {
        return addRepository(null, repositoryUri, extraData);
    }

    public TaskCreator addRepository(final String name, final String repositoryUri,
            final String extraData) {
        // A null uri is only logged. The repository is still created and added.
        if (repositoryUri == null) {
            Log.w(TAG, "repository uri is null");
        }
        if (mRepositories == null) {
            mRepositories = new ArrayList<ResourceRepository>();
        }

        final ResourceRepository repository = new ResourceRepository(name, repositoryUri,
                extraData);
        mRepositories.add(repository);
        return this;
    }

    public TaskCreator addResource(final String resourceId, final String extraData) {
        return addResource(resourceId, null, extraData);
    }

    public TaskCreator addResource(final String resourceId, final String title, final String
            extraData) {
        // A size of -1 is passed when the caller gives no size.
        return addResource(resourceId, title, -1L, extraData);
    }

    public TaskCreator addResource(final String resourceId, final String title, final long size,
            final String extraData) {
        if (resourceId == null) {
            Log.w(TAG, "resource uri is null");
        }
        if (mResources == null) {
            mResources = new ArrayList<DownloadResource>();
        }

        final DownloadResource resource = new DownloadResource(resourceId,
                title, size, extraData);
        // New resources start in the undefined status, the same status create() gives the task.
        resource.setStatus(DownloadStatus.STATUS_UNDEFINED);
        mResources.add(resource);
        return this;
    }

    public TaskCreator setExtraData(final String extraData) {
        this.mExtraData = extraData;
        return this;
    }

    /**
     * Set whether the task will be started directly when it is created.
     */
    public TaskCreator setStartDirectly(final boolean isStartDirectly) {
        this.mIsStartDirectly = isStartDirectly;
        return this;
    }

    /**
     * Return whether start task directly.
     */
    boolean isStartDirectly() {
        return mIsStartDirectly;
    }

    public interface DuplicateChecker {
        /**
         * The newly created task comes first and each stored candidate second.
         */
        boolean isDuplicated(final DownloadTask curTask, final DownloadTask oldTask);

        /**
         * return additional condition to filter the task you want to compare.
         * result string will be appended to "_id <> ? and ( )".
         */
        String getSelection();
    }

    public TaskCreator setDuplicateChecker(final DuplicateChecker duplicateChecker) {
        mDuplicateChecker = duplicateChecker;
        return this;
    }

    /**
     * Synchronized on this creator, so two concurrent create() calls on the same instance run one
     * after the other.
     */
    synchronized DownloadTask create() {
        final DownloadTask task = new DownloadTask();

        task.setTitle(mTitle);
        task.setDescription(mDescription);
        task.setExtraData(mExtraData);
        task.setStatus(DownloadStatus.STATUS_UNDEFINED);

        // Need to save current task in the database ahead of the repository,
        // for foreign key.
        task.save();

        // The task was saved before this transaction began, so a failure here ends the transaction
        // unsuccessfully while the task row itself remains.
        ActiveAndroid.beginTransaction();
        try {
            for (final ResourceRepository repository : mRepositories) {
                repository.setDownloadTask(task);
                repository.save();
            }
            for (final DownloadResource resource : mResources) {
                resource.setDownloadTask(task);
                resource.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        if (mDuplicateChecker != null) {
            // This excludes the new task's own row. For example, a checker selection of "title =
            // ?" yields "_id <> ? and (title = ?)" with only the task id passed as an argument.
            String selection = "_id <> ?";
            // getSelection() is called twice, so it must return the same value both times.
            if (mDuplicateChecker.getSelection() != null) {
                selection += " and (" + mDuplicateChecker.getSelection() + ")";
            }
            final List<DownloadTask> oldTasks = DownloadTaskDao.getTasks(selection,
                    Long.valueOf(task.getTaskId()));
            // The first candidate the checker accepts wins, and later candidates are not examined.
            for (final DownloadTask oldTask : oldTasks) {
                if (mDuplicateChecker.isDuplicated(task, oldTask)) {
                    // delete the task we created
                    DownloadTaskDao.deleteTask(task);
                    // return the existed task
                    return oldTask;
                }
            }
        }
        // Reached when there is no checker or no stored task matched.
        return task;
    }

}
