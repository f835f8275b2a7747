/*
 * Carries out one transfer over HTTP through HttpClientUtil and reports the outcome to the manager
 * and to the task's listener. An upload first checks that the file exists and has an MD5, hashing
 * it only when none is set. It then asks the server whether that MD5 is already stored: if so it
 * completes without sending bytes, otherwise it uploads and, for images, reads a thumbnail flag
 * from the reply. A download fetches by MD5 into the receive temp path.
 */
package com.yl.imsdk.client.transfer;

import android.text.TextUtils;
import android.util.Log;

import com.yl.imsdk.client.config.IMConfig;
import com.yl.imsdk.client.httpClient.HttpClientUtil;
import com.yl.imsdk.client.utils.SummaryUtils;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.imsdk.common.exception.SdkException;

import java.io.FileNotFoundException;

/**
 * 基于HTTP协议的文件传输任务
 */
public class HttpTransferTask extends TransferTask {
	private static final String TAG = HttpTransferTask.class.getSimpleName();
	/**
	 * Held per task. upload and download set it again before each use.
	 */
	private String remoteTransferUrl = null;
		
	/** isIM 默认（IM消息内传输文件）为true
	 * @param fileTransferManager
	 * @param token
	 * @param direction
	 * @param transferFile
	 * @param offset
	 * @param isIM
	 */
	public HttpTransferTask(IFileTransferManager fileTransferManager, String token,
			TransferDirection direction, Multimedia transferFile, long offset,boolean isIM) {
		super(fileTransferManager, token, direction, transferFile, offset);
		// Field initialisers run after super() and before this line, so the argument replaces the
		// default true.
		this.isIM = isIM;
	}

	private boolean isIM=true;
	@Override
	public void upload() {
		//计算文件md5
		try {
			if(!getTransferFile().file().exists())
				throw new FileNotFoundException(getTransferFile().file().getAbsolutePath());
			
			/* 只有当需要的时候才进行MD5的计算 */
			if(this.getTransferFile().getMd5() == null){
				if(this.listener != null){
					listener.onCalculateMd5(this.getTransferFile());
				}
				//计算MD5
				long t1 = System.currentTimeMillis();
				
				// The digest becomes a UUID string with its hyphens removed and is stored on the
				// Multimedia, so later tasks for the same object skip hashing.
				String md5 = SummaryUtils.summary2UUID(SummaryUtils.summary(this.getTransferFile().file())).toString().replaceAll("-", "");
				this.getTransferFile().setMd5(md5);
				if(this.listener != null){
					// Elapsed time is reported in whole seconds, so 2500 ms gives 2.
					listener.onCalculateMd5Complete(this.getTransferFile(), md5, (System.currentTimeMillis() - t1)/1000);
				}
			}
			setMd5(getTransferFile().getMd5());
			
		} catch (Exception e) {
			// A missing file or a hashing failure ends the task here, before any request is made.
			fileTransferManager.interruptOnError(this, e);
			return;
		}
		
		String type = getTransferFile().getMediaType();
		System.out.println("getTransferFile.getMediaType = "+type);
		
		//图片上传地址
		if(type.equals("image/jpeg")
				||type.equals("image/png")
				||type.equals("image/gif")){
			// The media type must be non-null. Only JPEG, PNG and GIF use an image URL, picked by
			// isIM; every other type uses the full transfer URL.
			remoteTransferUrl = isIM?IMConfig.getUploadImageUrl():IMConfig.getImageSrcUrl();
		}else{
			remoteTransferUrl = IMConfig.getFullTransferUrl();
		}
		
		try {
			//判断文件是否存在，实现秒传
			boolean result = HttpClientUtil.hasMD5(remoteTransferUrl+getMd5());
			if(result){
				Log.i(TAG, getTransferFile().getFileName() + " 秒传成功!");
				getTransferFile().setNeedThumb(false);
				fileTransferManager.taskComplete(this, false); //服务器已存在该文件，直接通知完成
				
			}else{
				//开始上传文件
				String res = HttpClientUtil.upload(remoteTransferUrl,this);
				//判断是否需要自动创建缩略图
				if(res!=null&&(type.equals("image/jpeg")
						||type.equals("image/png")
						||type.equals("image/gif"))){
					//返回结果res中包含是否需要缩略图（true/false）
					if(TextUtils.isEmpty(res)) {
						// An empty reply to an image upload is an error and returns before
						// taskComplete and onTaskComplete.
						fileTransferManager.interruptOnError(this, SdkException.NO_RESPONSE_EXCEPTION);
						return;
					}
					// Any occurrence of "true" in the reply counts as a request for a thumbnail.
					if(res.contains("true")){
						//需要自动创建缩略图
						getTransferFile().setNeedThumb(true);
					}else{
						//不需要
						getTransferFile().setNeedThumb(false);
					}
				}
				fileTransferManager.taskComplete(this, true);
			}
			if(listener != null)
				listener.onTaskComplete(this,getTransferFile().isNeedThumb());
		} catch (Exception e) {
			// The listener gets onTaskInterrupt here and then onError from interruptOnError.
			if(this.listener != null){
				listener.onTaskInterrupt(this);
			}
			fileTransferManager.interruptOnError(this, e);
		}
	}

	@Override
	public void download() {

		if(remoteTransferUrl == null){
			remoteTransferUrl = IMConfig.getFullTransferUrl();
		}
		String type = getTransferFile().getMediaType();
		System.out.println("getTransferFile.getMediaType = "+type);
		
		//图片下载地址
		if(type.equals("image/jpeg")
				||type.equals("image/png")
				||type.equals("image/gif")){
			remoteTransferUrl = isIM?IMConfig.getUploadImageUrl():IMConfig.getImageSrcUrl();
		}else{
			remoteTransferUrl = IMConfig.getFullTransferUrl();
		}
		Multimedia transferFile = getTransferFile();
		try {
			// The key is the task's MD5, else the file's; the listener is passed on for progress
			// callbacks.
			HttpClientUtil.download(remoteTransferUrl + (getMd5() == null ? transferFile.getMd5() : getMd5()),
					IMConfig.getFileRecvTempPath(),
					transferFile, 
					listener);
			fileTransferManager.taskComplete(this, true);
		} catch (Exception e) {
			fileTransferManager.interruptOnError(this, e);
		}
		
	}
}
