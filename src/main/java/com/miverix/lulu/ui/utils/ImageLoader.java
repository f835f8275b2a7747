package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image from an address (http, file or asset URI) into an ImageView through Picasso. An
 * empty address leaves the view showing its placeholder, if one is given.
 */
public class ImageLoader {

    private static RequestCreator request(Context context, String url) {
        return Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url);
    }

    public static void load(Context context, String url, ImageView view) {
        request(context, url).into(view);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void displayImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    /** Scales the image down to size x size pixels, cropped to fill. */
    public static void display(Context context, String url, ImageView view, int size) {
        request(context, url).resize(size, size).centerCrop().into(view);
    }

    public static void displayImage(Context context, String url, ImageView view, int size) {
        display(context, url, view, size);
    }

    /** Shows defaultRes while loading and when the address is empty or fails. */
    public static void loadImage(Context context, String url, ImageView view, int defaultRes) {
        request(context, url).placeholder(defaultRes).error(defaultRes).into(view);
    }

    public static void displayImageWithDefault(Context context, String url, ImageView view, int defaultRes) {
        loadImage(context, url, view, defaultRes);
    }

    /** Scaled to size x size pixels, with defaultRes while loading and when it fails. */
    public static void displayImage(Context context, String url, ImageView view, int size, int defaultRes) {
        request(context, url).resize(size, size).centerCrop().placeholder(defaultRes).error(defaultRes).into(view);
    }

    public static void displayLogo(Context context, String url, ImageView view, int size, int defaultRes) {
        displayImage(context, url, view, size, defaultRes);
    }

    public static void loadWithSize(Context context, String url, ImageView view, int size, int defaultRes) {
        displayImage(context, url, view, size, defaultRes);
    }

    /** displayImage under the name the guild details call. */
    public static void load(Context context, String url, ImageView view, int size, int defaultRes) {
        displayImage(context, url, view, size, defaultRes);
    }

    /** load, scaled down to size x size pixels (as display). */
    public static void load(Context context, String url, ImageView view, int size) {
        display(context, url, view, size);
    }
}
