package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows an image from its address, with a default picture while it loads and where it fails.
 */
public class ImageDisplayUtils {

    public static void display(Context context, String url, ImageView view, int defaultRes) {
        ImageLoader.loadImage(context, url, view, defaultRes);
    }
}
