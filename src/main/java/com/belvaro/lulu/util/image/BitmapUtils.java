package com.belvaro.lulu.util.image;

import android.graphics.Bitmap;

import com.yl.lib.tools.PhotoUtil;

import java.io.File;

/**
 * Pictures read from files.
 */
public class BitmapUtils {

    /** The picture at path, scaled down by powers of two to about maxWidth x maxHeight. */
    public static Bitmap getScaledBitmap(String path, int maxWidth, int maxHeight) {
        return PhotoUtil.getLocalImage(new File(path), maxWidth, maxHeight);
    }
}
