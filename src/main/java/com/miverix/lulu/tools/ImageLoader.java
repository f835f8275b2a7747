/*
 * Static helpers that put images into views. Most overloads pass a URL to FrescoImageLoader for a
 * SimpleDraweeView after filtering out empty values, the string "0" and strings without an http
 * prefix. Filtered-out values either set a default resource or leave the view unchanged, depending
 * on the method. Two overloads load into a plain ImageView through Picasso with default_image as
 * placeholder and error image. GetLocalOrNetBitmap decodes a small RGB_565 bitmap from a URL, or
 * from a raw resource when no URL is given.
 */
package com.miverix.lulu.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.miverix.lulu.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    /**
     * Fresco显示圆形图片
     *
     * @param mContext
     * @param url
     * @param iv
     * @param mAvatorSize
     */
    public static void displayRound(Context mContext, String url,
                                    SimpleDraweeView iv, int mAvatorSize) {
        // The context and size arguments are not used; passing 0 as the default makes the fallback
        // image user_default.
        displayRound(url, iv, 0);
    }

    /**
     * Fresco显示圆形图片
     *
     * @param url
     * @param iv
     * @param defaultImg
     */
    public static void displayRound(String url, SimpleDraweeView iv, int defaultImg) {
        // An empty URL or the string "0" counts as no image; a positive defaultImg is shown
        // instead, otherwise user_default.
        if (!TextUtils.isEmpty(url) && !url.equals("0")) {
            FrescoImageLoader.setImageUrl(url, iv);
        } else {
            if (defaultImg > 0)
                iv.setImageResource(defaultImg);
            else
                iv.setImageResource(R.mipmap.user_default);
        }
    }

    /**
     * Fresco显示头像（默认头像）
     *
     * @param mAvator
     * @param iv
     */
    public static void displayAvatar(String mAvator, SimpleDraweeView iv) {
        if (iv != null) {
            if (!TextUtils.isEmpty(mAvator) && !mAvator.equals("0")
                    && mAvator.contains("http://")) {
                FrescoImageLoader.setImageUrl(mAvator, iv);
            } else {
                iv.setImageResource(R.mipmap.user_default);
            }
        }
    }

    /**
     * Fresco显示图片
     *
     * @param url
     * @param iv
     */
    public static void display(int url, SimpleDraweeView iv) {
        // A resource id of 0 leaves the view's current image unchanged.
        if (url != 0) {
            iv.setImageResource(url);
        }
    }

    /**
     * Fresco显示图片
     *
     * @param url
     * @param iv
     */
    public static void display(String url, SimpleDraweeView iv) {
        // This overload accepts any URL containing "http", including https, and leaves the view
        // unchanged when the check fails.
        if (!TextUtils.isEmpty(url) && !url.equals("0") && url.contains("http")) {
            FrescoImageLoader.setImageUrl(url, iv);
        }
    }

    /**
     * Fresco显示图片
     *
     * @param mAvator
     * @param iv
     */
    public static void displayNoDefault(String mAvator, SimpleDraweeView iv) {
        if (iv != null && !TextUtils.isEmpty(mAvator) && !mAvator.equals("0")
                && mAvator.contains("http://")) {
            FrescoImageLoader.setImageUrl(mAvator, iv);
        }
    }

    /**
     * Fresco显示本地图片
     *
     * @param url
     * @param iv
     */
    public static void disLocalplay(String url, SimpleDraweeView iv) {
        if (iv != null && !TextUtils.isEmpty(url)) {
            FrescoImageLoader.setImageUrl("file://" + url, iv);
        }
    }

    /**
     * Fresco显示图片
     *
     * @param url
     * @param iv
     */
    public static void displayLf(String url, SimpleDraweeView iv) {
        if (iv != null && !TextUtils.isEmpty(url)) {
            FrescoImageLoader.setImageUrl(url, iv);
        }
    }

    /**
     * Fresco显示本地图片
     *
     * @param file
     * @param iv
     */
    public static void disLocal(String file, SimpleDraweeView iv) {

        if (iv != null) {
            FrescoImageLoader.setImageUrl("file://" + file, iv);
        }
    }

    /**
     * Fresco显示图片
     *
     * @param url
     * @param iv
     * @param defaultImg
     */
    public static void display(String url, SimpleDraweeView iv, int defaultImg) {
        if (iv != null) {
            if (!TextUtils.isEmpty(url) && !url.equals("0")
                    && url.contains("http://")) {
                FrescoImageLoader.setImageUrl(url, iv);
            } else {
                // Falls back to defaultImg when positive, otherwise user_default; the same check
                // as displayAvatar decides which branch runs.
                if (defaultImg > 0)
                    iv.setImageResource(defaultImg);
                else
                    iv.setImageResource(R.mipmap.user_default);
            }
        }
    }

    /**
     * Picasso显示图片
     *
     * @param url
     * @param iv
     */
    public static void disLocalplay(Context mContext, String url, ImageView iv) {
        if (iv != null && !TextUtils.isEmpty(url)) {
            // Picasso loads the URL asynchronously and shows default_image while loading and on
            // failure.
            Picasso.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(iv);
        }
    }

    /**
     * Picasso显示本地图片
     *
     * @param file
     * @param iv
     */
    public static void disLocalplay(Context mContext, File file, ImageView iv) {
        // Nothing is loaded unless the file exists, so a missing file leaves the view unchanged
        // and shows no placeholder.
        if (iv != null && file != null && file.exists()) {
            Picasso.with(mContext)
                    .load(file)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(iv);
        }
    }

    /**
     * Fresco显示启动图片
     *
     * @param url
     * @param iv
     * @param defaultImg
     */
    public static void displayLaunch(String url, SimpleDraweeView iv,
                                     int defaultImg) {
        if (iv != null) {
            if (!TextUtils.isEmpty(url) && !url.equals("0")
                    && url.contains("http://")) {
                FrescoImageLoader.setImageUrl(url, iv);
            } else {
                // The fallback for launch images is icon_loading rather than user_default.
                if (defaultImg > 0)
                    iv.setImageResource(defaultImg);
                else
                    iv.setImageResource(R.drawable.icon_loading);
            }
        }
    }

    public static void getDrawable(Context mContext) {

        ImageView iv = new ImageView(mContext);

        File file = mContext.getDir("image", Context.MODE_PRIVATE);

        Uri uri = Uri.fromFile(file);

        iv.setImageURI(uri);
    }

    public static Bitmap GetLocalOrNetBitmap(Context context, String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {

            // An empty URL decodes the bundled user_default raw resource; otherwise the stream
            // comes from the URL, and the network read blocks the calling thread.
            if (TextUtils.isEmpty(url)) {
                in = context.getResources().openRawResource(R.raw.user_default);
            } else {
                URL url_p = new URL(url);
                in = new BufferedInputStream(url_p.openStream(), 1024);//设置缓冲区大小
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4, halving memory per decoded pixel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inJustDecodeBounds = false;
            // Subsamples each side; the decoder may round the factor down to a power of two, so a
            // 1600x1200 image decodes at about 200x150.
            options.inSampleSize = 10;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // On an I/O failure the method returns null, and callers must handle that.
            e.printStackTrace();
        } finally {
            // The finally block closes the stream whether decoding succeeded or threw.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
