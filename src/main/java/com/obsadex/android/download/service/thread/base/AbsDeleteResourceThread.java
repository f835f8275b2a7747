/*
 * Base for threads that delete one resource: the constructor reads the resource's task and
 * repository once, and run passes the resource to the subclass's onDelete. The getters return
 * those captured values, not fresh reads from the resource.
 */
package com.obsadex.android.download.service.thread.base;

import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.data.model.ResourceRepository;

public abstract class AbsDeleteResourceThread extends Thread {

	DownloadResource mResource;
	DownloadTask mTask;
	ResourceRepository mRepository;

	public AbsDeleteResourceThread(DownloadResource resource) {
		mResource = resource;
		mTask = resource.getDownloadTask();
		mRepository = resource.getRepository();
	}

	@Override
	public void run() {
		onDelete(mResource);
	}

	protected abstract void onDelete(DownloadResource resource);

	public DownloadTask getTask() {
		return mTask;
	}

	public ResourceRepository getRepository() {
		return mRepository;
	}

	public DownloadResource getResource() {
		return mResource;
	}

}
