package com.miverix.lulu.ui.adapter.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads one image for BitmapCache on its pool: a file is decoded at reduced size, a url is read
 * whole. The bitmap is cached under url and handed to the callback on the cache's handler.
 */
class LoadTask implements Runnable {

    private final BitmapCache cache;
    private final boolean fromFilePath;
    private final String filePath;
    private final String fileUrl;
    private final String url;
    private final BitmapCache.LoadCallback callback;
    private final ImageView imgV;

    LoadTask(BitmapCache cache, boolean fromFilePath, String filePath, String fileUrl, String url,
             BitmapCache.LoadCallback callback, ImageView imgV) {
        this.cache = cache;
        this.fromFilePath = fromFilePath;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.url = url;
        this.callback = callback;
        this.imgV = imgV;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            if (fromFilePath) {
                bitmap = cache.decodeSampledBitmap(filePath);
            } else {
                InputStream in = new URL(fileUrl).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            return;
        }
        cache.cacheBitmap(url, bitmap);
        final Bitmap loaded = bitmap;
        cache.handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoaded(imgV, loaded, filePath, fileUrl);
                }
            }
        });
    }
}
