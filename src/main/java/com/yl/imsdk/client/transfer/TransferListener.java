package com.yl.imsdk.client.transfer;

import com.yl.imsdk.common.entity.MultiMessage;
import com.yl.imsdk.common.entity.Multimedia;

/**
 * 传输监听器接口
 */
public interface TransferListener {
	
	/**
	 * 消息已发送时调用<br>
	 * @param msg 发送的消息
	 */
	public void onMessageSended(MultiMessage msg) ;
	/**
	 * 当任务完成时，调用该方法通知任务完成<br>
	 * @param task 完成的任务
	 * @param needThumb 是否需要缩略图
	 */
	public void onTaskComplete(TransferTask task, boolean needThumb) ;
	/**
	 * 当任务中断时，调用该方法通知任务中断<br>
	 * @param task 中断的任务
	 */
	public void onTaskInterrupt(TransferTask task) ;
	
	/**
	 * 当计算md5运行时
	 * @param transferFile
	 */
	public void onCalculateMd5(Multimedia transferFile) ;
	/**
	 * 当计算md5完成时
	 * @param transferFile
	 * @param md5 计算得到的md5
	 * @param costSeconds 耗时（秒）
	 */
	public void onCalculateMd5Complete(Multimedia transferFile, String md5, long costSeconds);

	/**
	 * 传输过程中发生错误
	 * @param transferFile
	 */
	public void onError(Multimedia transferFile, Exception e);
	/**
	 * 传输超时时调用
	 */
	public void onTransferTimeOut();
	/**
	 * 下载过程中的进度回调
	 * @param multimediaFile
	 * @param totalRecv 当前已接收字节
	 * @param fileLength 文件总字节
	 */
	public void onDownloadProgress(Multimedia multimediaFile, long totalRecv, long fileLength);
	/**
	 * 下载完成的回调
	 * @param multimediaFile
	 */
	public void onDownloadComplete(Multimedia multimediaFile);

	/**
	 * 传输完成，并收到服务器的回执消息<br>
	 * @param message
	 */
	public void onMessageReceipted(MultiMessage message);

	/**
	 * 文件传输完成，但还未收到服务器回执<br>
	 * @param message
	 */
	public void onTransferComplete(MultiMessage message);
}
