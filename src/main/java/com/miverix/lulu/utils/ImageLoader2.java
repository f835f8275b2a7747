package com.miverix.lulu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miverix.lulu.ui.utils.ImageLoader;
import com.squareup.picasso.Picasso;

/**
 * Version C's image loading, on the older screens' Picasso loader: an int after the view is the
 * drawable shown while loading and when the address is empty or fails.
 */
public class ImageLoader2 {

    public static void display(Context context, String url, ImageView view) {
        ImageLoader.display(context, url, view);
    }

    public static void display(Context context, String url, ImageView view, int placeholder) {
        ImageLoader.loadImage(context, url, view, placeholder);
    }

    public static void displayImage(Context context, String url, ImageView view) {
        ImageLoader.displayImage(context, url, view);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        ImageLoader.loadImage(context, url, view, placeholder);
    }

    public static void load(Context context, String url, ImageView view) {
        ImageLoader.load(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        ImageLoader.load(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        ImageLoader.loadImage(context, url, view, placeholder);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        ImageLoader.loadImage(context, url, view, placeholder);
    }

    /** A file:// address of a picture on the device. */
    public static void displayFileImage(Context context, String url, ImageView view) {
        ImageLoader.load(context, url, view);
    }

    /** Scaled down to size x size pixels, cropped to fill. */
    public static void loadAvatar(Context context, String url, ImageView view, int size, int placeholder) {
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).resize(size, size).centerCrop()
                .placeholder(placeholder).error(placeholder).into(view);
    }
}
