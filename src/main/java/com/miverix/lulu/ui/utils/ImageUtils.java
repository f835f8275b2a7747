package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image helper of the member lists; shows a photo through ImageLoader.
 */
public class ImageUtils {

    public static void display(Context context, String url, ImageView view) {
        ImageLoader.display(context, url, view);
    }
}
