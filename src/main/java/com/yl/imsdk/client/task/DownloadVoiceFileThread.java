/*
 * Downloads a message's voice attachment and records the outcome on the message itself. run marks
 * the message PROGRESS, normalises the name to a .spx file and starts IMClient.download with an
 * anonymous listener. That listener reports percentages, copies the finished temporary file to its
 * final path and sets SUCCESS or FAILURE. It persists each change through IMMessageManager and
 * forwards every event to the content's download callback.
 */
package com.yl.imsdk.client.task;

import android.text.TextUtils;
import android.util.Log;

import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.listener.ICallBack;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.common.entity.FileMessageContent;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.Multimedia;

import java.io.File;

public class DownloadVoiceFileThread implements Runnable {
	private final static String TAG = DownloadVoiceFileThread.class.getSimpleName();

	private com.yl.imsdk.common.entity.Message msg;
	private ICallBack downloadCallback;

	public DownloadVoiceFileThread(
			com.yl.imsdk.common.entity.Message message) {
		this.msg = message;
		// The content must be a FileMessageContent or this cast throws; the callback is captured
		// once, so replacing it on the content later does not affect this download.
		this.downloadCallback=((FileMessageContent) msg.getContent()).downloadCallback;
	}

	@Override
	public void run() {
		msg.setStatus(com.yl.imsdk.common.entity.Message.Status.PROGRESS);

		FileMessageContent vmc = (FileMessageContent) msg.getContent();
		String filename_ = vmc.getFileName() == null ? "" : vmc.getFileName();
		// Empty names and names beginning with ".ogg" fall back to md5 plus ".spx".
		if (TextUtils.isEmpty(vmc.getFileName())
				|| vmc.getFileName().startsWith(".ogg")) {
			filename_ = vmc.getMd5() + ".spx";
		}

		// Runs after the check above and wins when both match; replace swaps every occurrence, so
		// "a.ogg" becomes "a.spx" and ".ogg" becomes ".spx".
		if (vmc.getFileName() != null
				&& (vmc.getFileName().endsWith(".ogg") || vmc.getFileName().endsWith(".amr"))) {
			filename_ = vmc.getFileName().replace(".ogg", ".spx").replace(".amr", ".spx");
		}
		// Any other name just gains the suffix, so "voice" becomes "voice.spx" and "x.mp3" becomes
		// "x.mp3.spx".
		if (!filename_.endsWith(".spx")) {
			filename_ += ".spx";
		}
		final String filename = filename_;
		final String md5 = vmc.getMd5();
		final String localPath = vmc.getLocalUrl();

		Log.d(TAG, "开始下载语音, md5:" + md5 + ",filename:" +  filename);

		Multimedia file = new Multimedia();
		file.setFileName(filename);
		file.setMd5(md5);
		file.setMediaType(FileUtil.getMIMEType(filename));

		IMClient.getInstance().download(new TransferListenerAdapter() {

			@Override
			public void onDownloadProgress(Multimedia multimediaFile,
					long totalRecv, long fileLength) {
				// Multiplying before dividing keeps the fraction: 512 of 2048 bytes gives
				// 51200/2048 = 25, where dividing first would give 0.
				int percentage = (int) (totalRecv * 100 / fileLength);
				Log.d(TAG, "download voice , percentage:"
						+ percentage + "%");
				
				msg.setStatus(com.yl.imsdk.common.entity.Message.Status.PROGRESS);
				if(downloadCallback!=null){
					downloadCallback.onProgress(percentage, multimediaFile.getFileName());
				}
			}

			@Override
			public void onDownloadComplete(Multimedia transferFile) {
				Log.d(TAG, "进度完成downloadComplete:"
						+ transferFile.getMd5()
						+ ",fileName:"
						+ transferFile.getFileName()
						+ ",temp:"
						+ transferFile.file().getAbsolutePath());
				String srcFilePath = transferFile.file().getAbsolutePath();
				File srcFile = new File(srcFilePath);
				String srcUrl = srcFilePath;
				// Only an existing temporary file is copied, to localPath or to
				// FileUtil.getVoicePath when localPath is null, and the message is then marked
				// SUCCESS with the copy as its source URL and persisted. Otherwise the state is
				// left as is, and the callback below still receives the temporary path.
				if (srcFile.exists()) {
					if (localPath == null) {
						String voicePath = FileUtil.getVoicePath(transferFile
								.getFileName());
						FileUtil.copyFile(srcFilePath, voicePath);
						Log.d(TAG, " renameto:" + voicePath);
						srcUrl = voicePath;
					} else {
						FileUtil.copyFile(srcFilePath, localPath);
						Log.d(TAG, " renameto:" + localPath);
						srcUrl = localPath;
					}

					msg.setStatus(com.yl.imsdk.common.entity.Message.Status.SUCCESS);
					msg.setSourceUrl(srcUrl);
					updateMsgSourceAndState(msg);
				}
				if (downloadCallback != null) {
					downloadCallback.onSuccess(srcUrl);
				}
			}

			@Override
			public void onError(Multimedia transferFile, Exception e) {
				// Deletes any partial temporary file before persisting FAILURE; the callback then
				// gets code -999 with the exception message.
				if (transferFile != null) {
					File file = transferFile.file();
					if (file != null && file.exists()) {
						file.delete();
					}
				}
				msg.setStatus(com.yl.imsdk.common.entity.Message.Status.FAILURE);
				updateMsgState(msg);

				Log.e(TAG, "下载出错", e);
				if (downloadCallback != null) {
					downloadCallback.onError(-999, e.getMessage());
				}
			}
		}, file, true);
	}


	private void updateMsgState(com.yl.imsdk.common.entity.Message msg) {
		IMMessageManager.getInstance().updateMsgState(msg);
	}

	private void updateMsgSourceAndState(com.yl.imsdk.common.entity.Message msg) {
		IMMessageManager.getInstance().updateMsgSourceAndState(msg);
	}


}
