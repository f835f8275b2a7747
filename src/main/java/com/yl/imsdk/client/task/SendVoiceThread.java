/*
 * Same flow as SendImageThread for a voice recording: the MIME type is fixed to "audio/ogg"
 * whatever the file's extension, the caller's duration is attached, and the descriptor goes to
 * IMTransferManager.uploadMultimedia with the caller's listener.
 */
package com.yl.imsdk.client.task;

import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.client.utils.SummaryUtils;
import com.yl.imsdk.common.entity.Multimedia;

import java.io.File;

public class SendVoiceThread implements Runnable {
	private String path;
	private TransferListener listener;
	private int duration;

	public SendVoiceThread(String path, int duration, TransferListener listener) {
		this.path = path;
		this.listener = listener;
		this.duration = duration;
	}

	@Override
	public void run() {
		Multimedia srcMedia = new Multimedia();
		File srcFile = new File(path);
		srcMedia.setMediaType("audio/ogg");
		srcMedia.setDuration(duration);
		srcMedia.setFileName(srcFile.getName());
		srcMedia.setFile(srcFile);
		// File.length() gives 0 for a missing file, so a bad path yields a size of 0 rather than
		// an error here.
		srcMedia.setFileBytes(srcFile.length());

		String md5 = calculateMd5(srcFile);

		srcMedia.setMd5(md5);
		srcMedia.setNeedThumb(true);
		IMTransferManager.getInstance().uploadMultimedia(srcMedia, listener);

	}

	/**
	 * Returns an empty string when hashing throws, printing only a short notice.
	 */
	private String calculateMd5(File file) {
		String md5 = "";
		try {
			md5 = SummaryUtils.summaryHex(file);
		} catch (Exception e) {
			System.out.println("计算MD5异常");
		}
		return md5;
	}

}
