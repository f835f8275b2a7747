/*
 * Collects several download tasks, each with an optional repository and resource list, and writes
 * them all to the database in one transaction. Callers build one batch at a time: addTask or
 * addCompleteTask sets the pending task, addRepository sets the pending repository, and
 * addResource appends to the pending resource list. addBatch then moves these pending items into
 * lists keyed by the task's index. commit saves each task, then links and saves its repository and
 * resources. Pending items that were never passed to addBatch are not saved.
 */
package com.obsadex.android.download;

import android.util.Log;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.data.model.ResourceRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskBatchCreator {
    private final static String TAG = TaskBatchCreator.class.getSimpleName();
    /**
     * Pending repository for the current batch. Each addRepository call replaces it, so only the
     * last one before addBatch is kept.
     */
    private ResourceRepository tempRepository;
    /**
     * Pending resources for the current batch. The list is created lazily and collects every
     * addResource call until addBatch takes it.
     */
    private List<DownloadResource> tempResources;
    /**
     * Pending task. Like the repository, a second addTask before addBatch discards the first.
     */
    private DownloadTask tempTask;
    private List<DownloadTask> mDownloadTasks = new ArrayList<DownloadTask>();
    /**
     * Keyed by the task's position in mDownloadTasks, so the third batch added uses key 2. Batches
     * without a repository have no entry.
     */
    private Map<Integer, ResourceRepository> mRepositories = new HashMap<Integer, ResourceRepository>();
    private Map<Integer, List<DownloadResource>> mResources = new HashMap<Integer, List<DownloadResource>>();

    public static TaskBatchCreator creator() {
        return new TaskBatchCreator();
    }

    public TaskBatchCreator addCompleteTask(final String title, final String description, final long size, final String extraData) {
        // Completed tasks get progress 100 and no error message.
        return addTask(title, description, size, 100, DownloadStatus.STATUS_COMPLETED, null, extraData);
    }

    public TaskBatchCreator addTask(final String title, final String description, final long size, final int progress, final DownloadStatus status, final String error, final String extraData) {
        tempTask = new DownloadTask();
        tempTask.setTitle(title);
        tempTask.setDescription(description);
        tempTask.setFileSize(size);
        tempTask.setProgress(progress);
        tempTask.setStatus(status);
        tempTask.setError(error);
        tempTask.setExtraData(extraData);
        return this;
    }

    public TaskBatchCreator addConsumedRepository(final String name, final String uri, final String extraData) {
        return addRepository(name, uri, true, extraData);
    }

    public TaskBatchCreator addRepository(final String name, final String uri, final boolean isConsume, final String extraData) {
        tempRepository = new ResourceRepository();
        tempRepository.setName(name);
        tempRepository.setUri(uri);
        tempRepository.setConsume(isConsume);
        tempRepository.setExtraData(extraData);
        return this;
    }

    public TaskBatchCreator addCompleteResource(final String uri, final String filePath, final String title, final long size, final String mime, final String extraData) {
        return addResource(uri, filePath, title, size, mime, 100, DownloadStatus.STATUS_COMPLETED, extraData);
    }

    public TaskBatchCreator addResource(final String uri, final String filePath, final String title, final long size, final String mime, final int progress, final DownloadStatus status, final String extraData) {
        final DownloadResource resource = new DownloadResource();
        resource.setUri(uri);
        resource.setLocalPath(filePath);
        resource.setTitle(title);
        resource.setFileSize(size);
        resource.setContentType(mime);
        resource.setProgress(progress);
        resource.setStatus(status);
        resource.setExtraData(extraData);
        // The list is recreated after each addBatch because addBatch nulls it, so every batch gets
        // its own list.
        if (tempResources == null) {
            tempResources = new ArrayList<DownloadResource>();
        }
        tempResources.add(resource);
        return this;
    }

    public TaskBatchCreator addBatch() {
        // Without a pending task nothing moves. Any pending repository and resources stay pending
        // and attach to the next task that is batched.
        if (tempTask != null) {
            mDownloadTasks.add(tempTask);
            tempTask = null;
            if (tempRepository != null) {
                // size() - 1 is the index of the task just appended, which links the map entry to
                // that task when commit runs.
                mRepositories.put(mDownloadTasks.size() - 1, tempRepository);
                tempRepository = null;
            } else {
                Log.i(TAG, "tempRepository is null");
            }
            if (tempResources != null) {
                mResources.put(mDownloadTasks.size() - 1, tempResources);
                tempResources = null;
            } else {
                Log.w(TAG, "tempResources is null");
            }
        } else {
            Log.w(TAG, "tempTask is null");
        }
        return this;
    }

    public void commit() {
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < mDownloadTasks.size(); i++) {
                final DownloadTask task = mDownloadTasks.get(i);
                // The task is saved before its repository and resources, so they can reference it
                // through setDownloadTask.
                task.save();
                final ResourceRepository repo = mRepositories.get(i);
                if (repo != null) {
                    repo.setDownloadTask(task);
                    repo.save();
                }
                final List<DownloadResource> resourceList = mResources.get(i);
                if (resourceList != null) {
                    for (final DownloadResource resource : resourceList) {
                        resource.setDownloadTask(task);
                        resource.save();
                    }
                }
            }
            // If any save throws, this line is skipped, and endTransaction in the finally block
            // closes the transaction without marking it successful.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }


}
