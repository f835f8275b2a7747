/*
 * Implements every TransferListener callback as an empty method, so a caller can subclass it and
 * override only the events it needs.
 */
package com.yl.imsdk.client.transfer;

import com.yl.imsdk.common.entity.MultiMessage;
import com.yl.imsdk.common.entity.Multimedia;

/**
 * 传输监听器适配器
 */
public class TransferListenerAdapter implements TransferListener {
	
	/**
	 * 任务完成时调用
	 * @param task 完成的任务
	 */
	@Override
	public void onTaskComplete(TransferTask task,boolean needThumb) {
		
	}
	
	/**
	 * 当任务中断时，调用该方法通知任务中断<br>
	 * @param task 中断的任务
	 */
	@Override
	public void onTaskInterrupt(TransferTask task) {
		
	}

	@Override
	public void onMessageSended(MultiMessage msg) {
		
	}

	@Override
	public void onCalculateMd5(Multimedia transferFile) {
		
	}

	@Override
	public void onCalculateMd5Complete(Multimedia transferFile, String md5,
			long costSeconds) {
		
	}

	/**
	 * Called by interruptOnError after the failed task's slot has been freed.
	 */
	@Override
	public void onError(Multimedia transferFile, Exception e) {
		
	}

	@Override
	public void onDownloadProgress(Multimedia multimediaFile, long totalRecv,
			long fileLength) {
		
	}

	@Override
	public void onDownloadComplete(Multimedia multimediaFile) {
		
	}

	@Override
	public void onTransferComplete(MultiMessage message) {
		
	}

	@Override
	public void onMessageReceipted(MultiMessage message) {
		
	}

	/**
	 * Called by the manager's timeout checker just before the task's future is cancelled.
	 */
	@Override
	public void onTransferTimeOut() {
		
	}

}
