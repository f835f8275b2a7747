package com.yl.imsdk.client.manager;

import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.task.DownloadFileThread;
import com.yl.imsdk.client.task.SendImageThread;
import com.yl.imsdk.client.task.SendVoiceThread;
import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.common.entity.ImageItem;
import com.yl.imsdk.common.entity.Multimedia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads and downloads of files outside chat messages (avatars, backgrounds, post images and
 * voice) through the file store. Hashing and the transfer run off the caller's thread; the
 * listener hears the result.
 */
public class IMTransferManager extends YLNettyListenerAdapter {

    private static volatile IMTransferManager mInstance = null;

    private final ExecutorService transferThreadPool = Executors.newCachedThreadPool();

    public static IMTransferManager getInstance() {
        if (mInstance == null) {
            synchronized (IMTransferManager.class) {
                if (mInstance == null) {
                    mInstance = new IMTransferManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void doOnStart() {
    }

    @Override
    public void reset() {
    }

    public void uploadImage(String path, TransferListener listener) {
        transferThreadPool.execute(new SendImageThread(path, listener));
    }

    public void uploadImage(ImageItem item, TransferListener listener) {
        uploadImage(item.getImagePath(), listener);
    }

    public void uploadVoice(String path, int duration, TransferListener listener) {
        transferThreadPool.execute(new SendVoiceThread(path, duration, listener));
    }

    public void uploadMultimedia(Multimedia media, TransferListener listener) {
        IMSocketManager.getInstance().getFileTransferManager().upload(media, listener, false);
    }

    /**
     * md5 may also be a download URL, whose last path segment is the md5. Without a file name
     * the md5 names the file (".jpg" added for an image).
     */
    public void downMultimedia(boolean isImage, String md5, String fileName, TransferListener listener) {
        transferThreadPool.execute(new DownloadFileThread(isImage, md5, fileName, listener, true));
    }
}
