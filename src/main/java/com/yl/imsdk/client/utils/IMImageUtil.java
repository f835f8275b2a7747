package com.yl.imsdk.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Thumbnails of picked images before they are sent.
 */
public class IMImageUtil {

    /**
     * The image at path scaled down so that its longer side is at most maxSide pixels (never
     * scaled up); null when the file is not a readable image.
     */
    public static Bitmap getImageThumbnail(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (Math.max(w, h) <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / Math.max(w, h);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
