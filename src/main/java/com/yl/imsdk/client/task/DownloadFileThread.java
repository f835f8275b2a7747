/*
 * Runnable that turns an md5, or a URL that ends in one, into a Multimedia descriptor and passes
 * it to IMClient.download along with the caller's listener and the isIM flag; progress and results
 * reach the caller only through that listener.
 */
package com.yl.imsdk.client.task;

import android.text.TextUtils;
import android.util.Log;

import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.common.entity.Multimedia;

public class DownloadFileThread implements Runnable {
    private final static String TAG = DownloadFileThread.class.getSimpleName();

    private String md5;
    private boolean isImage;
    private String fileName;
    private TransferListener listener;
    private boolean isIM;

    public DownloadFileThread(boolean isImage, String md5, String fileName, TransferListener listener,
                              boolean isIM) {
        this.md5 = md5;
        this.isImage = isImage;
        this.fileName = fileName;
        this.listener = listener;
        this.isIM = isIM;
    }

    @Override
    public void run() {
        if (md5.contains("http://")) {
            md5 = md5.substring(md5.lastIndexOf("/") + 1, md5.length());
        }
        System.out.println("需要下载文件的MD5为：" + md5);
        // With no file name, the md5 doubles as the name and images gain ".jpg", so the MIME
        // lookup below works from that extension.
        if (fileName == null || TextUtils.isEmpty(fileName)) {
            fileName = md5;
            if (isImage) {
                fileName += ".jpg";
            }
        }

        Multimedia file = new Multimedia();
        file.setFileName(fileName);
        file.setMd5(md5);
        file.setMediaType(FileUtil.getMIMEType(fileName));

        Log.d(TAG, "开始下载文件, md5:" + md5 +",filename:"+ fileName);
        IMClient.getInstance().download(listener, file, isIM);
    }
}
