/*
 * Builds a Multimedia descriptor for a local image file, hashes it, and hands it with the caller's
 * listener to IMTransferManager.uploadMultimedia, which reports the outcome.
 */
package com.yl.imsdk.client.task;

import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.client.utils.SummaryUtils;
import com.yl.imsdk.common.entity.Multimedia;

import java.io.File;

public class SendImageThread implements Runnable {
	private String path;
	private TransferListener listener;

	public SendImageThread(String path, TransferListener listener) {
		this.path = path;
		this.listener = listener;
	}

	@Override
	public void run() {
		Multimedia srcMedia = new Multimedia();
		File srcFile = new File(path);
		srcMedia.setMediaType(FileUtil.getMIMEType(srcFile));
		// Images carry -1 for duration, as plain files do when messages are sent; only audio gets
		// a real length.
		srcMedia.setDuration(-1);
		srcMedia.setFileName(srcFile.getName());
		srcMedia.setFile(srcFile);
		srcMedia.setFileBytes(srcFile.length());

		String md5 = calculateMd5(srcFile);

		srcMedia.setMd5(md5);
		srcMedia.setNeedThumb(true);
		IMTransferManager.getInstance().uploadMultimedia(srcMedia, listener);

	}

	/**
	 * If SummaryUtils.summaryHex throws, the failure is only printed and an empty string is
	 * returned, so the upload still goes ahead.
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
