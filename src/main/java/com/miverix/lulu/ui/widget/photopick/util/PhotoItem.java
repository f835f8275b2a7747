package com.miverix.lulu.ui.widget.photopick.util;

import android.graphics.Bitmap;

/**
 * A photo chosen in the photo picker: its file and its picture, scaled down for showing.
 */
public class PhotoItem {

    private String path;
    private Bitmap bitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
