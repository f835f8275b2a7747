/*
 * Runs one download task: expands each unconsumed repository into saved resources, stops if
 * cancelled, reports onPrepared, settles the task's total size, then downloads each unfinished
 * resource in list order. Resource threads come from DownloadThreadConfig's download factory and
 * share one delegate wrapping this thread. When the task's size is unknown (-2), progress after
 * each resource is computed here.
 */
package com.obsadex.android.download.service.thread;

import android.content.Context;
import android.util.Log;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.download.base.Constants;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.data.model.ResourceRepository;
import com.obsadex.android.download.exception.DownloadException;
import com.obsadex.android.download.exception.FileSizeInvalidException;
import com.obsadex.android.download.service.repository.AbsRepositoryHandler;
import com.obsadex.android.download.service.repository.RepositoryManager;
import com.obsadex.android.download.service.thread.base.AbsDownloadResourceThread;
import com.obsadex.android.download.service.thread.base.AbsDownloadTaskThread;
import com.obsadex.android.download.service.thread.base.DownloadTaskThreadDelegate;
import com.obsadex.android.download.service.thread.base.DownloadThreadListener;

import java.util.List;

public class DownloadTaskThread extends AbsDownloadTaskThread {
	protected static final String TAG = DownloadTaskThread.class.getSimpleName();

	private DownloadTaskThreadDelegate threadDelegate;

	public DownloadTaskThread(Context context, DownloadTask task, DownloadThreadListener listener) {
		super(context, task, listener);
		threadDelegate = new DownloadTaskThreadDelegate(this);
	}

	@Override
	public void onDownload() throws Exception {
		processRepository();
		// A cancel during repository work ends the run here, before onPrepared; doInBackground
		// swallows the InterruptTaskException.
		checkInterrupt();
		mListener.onPrepared(mDownloadTask);
		processTotalSize();
		processResource();
	}

	protected void processRepository() throws DownloadException {
		List<ResourceRepository> repos = mDownloadTask.getRepositories();
		// Checked before the empty-list test, so a task with no repositories still fails when the
		// manager is not ready.
		if (!RepositoryManager.getInstance().isReady()) {
			Log.e(TAG, "repository handler is not ready!");
			throw new DownloadException(Constants.EXCEPTION_REPOSITORY_ERROR);
		}
		if (repos == null || repos.isEmpty()) {
			return;
		}
		AbsRepositoryHandler.ResourceCreator contractor = null;
		for (ResourceRepository repo : repos) {
			// Consumed repositories already have saved resources and are not queried again.
			if (repo.isConsume()) {
				continue;
			}
			// Query failures and null or empty results all become a repository-error
			// DownloadException, which ends the task.
			try {
				contractor = RepositoryManager.getInstance().query(repo); 
			} catch (Exception e) {
				e.printStackTrace();
				throw new DownloadException(Constants.EXCEPTION_REPOSITORY_ERROR);
			}
			if (contractor == null || contractor.getResources().isEmpty()) {
				throw new DownloadException(Constants.EXCEPTION_REPOSITORY_ERROR);
			}
			// One transaction covers the resources and the consumed flag, so a failure part way
			// writes neither and the repository is queried again on the next run.
			ActiveAndroid.beginTransaction();
			try {
				List<DownloadResource> resources = contractor.getResources();
				for (int i=0; i<resources.size(); i++) {
					DownloadResource obj = resources.get(i);
					obj.setRepository(repo);
					obj.setDownloadTask(repo.getDownloadTask());
					obj.save();
				}
				repo.setConsume(true);
				repo.save();
				ActiveAndroid.setTransactionSuccessful();
			} finally {
				ActiveAndroid.endTransaction();
			}			
		}
	}

	protected void processResource() throws Exception {
		List<DownloadResource> list = mDownloadTask.getResources();
		// Completed resources are skipped, so a resumed task fetches only what is left; an
		// exception from any download ends the loop and becomes the task's error.
		for (DownloadResource res : list) {
			if (res.getStatus() == DownloadStatus.STATUS_COMPLETED) {
				continue;
			}
			AbsDownloadResourceThread task = DownloadThreadConfig.getDownloadThreadFactory().createResourceThread(mContext, res, threadDelegate);
			task.download();
			checkTaskProgress();
		}
	}

	protected void processTotalSize() throws Exception {
		Log.d(TAG, "begin  publicTotalSize");
		// A positive stored size is kept; zero or -2 triggers a recount.
		if (mDownloadTask.getFileSize() > 0) {
			Log.d(TAG, "end  publicTotalSize");
			return;
		}
		Log.i(TAG, "reset download task file size");
		// a size of -2 marks an unknown file size
		long totalSize = 0L;
		List<DownloadResource> list = mDownloadTask.getResources();
		AbsDownloadResourceThread task = null;
		if (list.isEmpty()) {
			Log.w(TAG, "task#" + mDownloadTask.getTaskId() + "'s resources is empty");
		}
		// Known sizes are summed, and missing ones are fetched from a resource thread and saved.
		// Example: 100 and 200 give 300; 100 then -2 gives -2, and later resources are still
		// probed and saved but not added.
		for (DownloadResource res : list) {
			if (totalSize == -2L) {
				task = DownloadThreadConfig.getDownloadThreadFactory().createResourceThread(mContext, res, threadDelegate);
				long value = task.getFileSize();
				res.setFileSize(value);
				res.save();
				continue;
			}
			if (res.getFileSize() > 0) {
				totalSize += res.getFileSize();
				continue;
			} else if (res.getFileSize() == -2L) {
				totalSize = -2L;
				Log.d(TAG, "task#" + mDownloadTask.getTaskId() + "'s fileSize is unknown");
				continue;
			}
			task = DownloadThreadConfig.getDownloadThreadFactory().createResourceThread(mContext, res, threadDelegate);
			long value = task.getFileSize();
			res.setFileSize(value);
			res.save();
			if (value == -2L) {
				totalSize = -2L;
				Log.d(TAG, "task#" + mDownloadTask.getTaskId() + "'s fileSize is unknown");
				continue;
			}
			if (totalSize == -2L) {
				continue;
			}
			totalSize += value;
		}
		// A total of zero, or a negative other than -2 (as from an empty list), throws
		// FileSizeInvalidException.
		if (totalSize <= 0 && totalSize != -2L) {
			throw new FileSizeInvalidException();
		}
		mDownloadTask.setFileSize(totalSize);
		mDownloadTask.save();
		Log.d(TAG, "end  publicTotalSize");
	}

	private void checkTaskProgress() {
		if (mDownloadTask.getFileSize() != -2L) {
			return;
		}
		// Byte-based progress needs every resource size known; a single -2 falls back to counting
		// finished resources.
		boolean calculateTotalSize = true;
		List<DownloadResource> list = mDownloadTask.getResources();
		for (DownloadResource res : list) {
			if (res.getFileSize() == -2L) {
				calculateTotalSize = false;
				break;
			}
		}
		if (calculateTotalSize) {
			long totalSize = 0L;
			long fileSize = 0L;
			// Example: a completed 100 and a pending 300 store 400 as the task size and report
			// 100*100/400 = 25.
			for (DownloadResource res : list) {
				if (res.getStatus() == DownloadStatus.STATUS_COMPLETED) {
					totalSize += res.getFileSize();
				}
				fileSize += res.getFileSize();
			}
			mDownloadTask.setFileSize(fileSize);
			mDownloadTask.save();
			int progress = (int) (totalSize * 100 / fileSize);
			onProgress(progress);
		} else {
			// Example: one of four resources completed reports 25.
			int completeCount = 0;
			for (DownloadResource res : list) {
				if (res.getStatus() == DownloadStatus.STATUS_COMPLETED) {
					completeCount++;
				}
			}
			int progress = completeCount * 100 / list.size();
			onProgress(progress);
		}
	}
}
