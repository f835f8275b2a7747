/*
 * Loads images from a URL or the assets folder into Fresco drawee views, doing nothing when the
 * view is null or the address empty.
 */
package com.miverix.lulu.tools;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 加载网络/本地图片
 */
public class FrescoImageLoader {

    public static void setImageUrl(String url, SimpleDraweeView view) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        view.setImageURI(Uri.parse(url));
    }

    /**
     * 动图，加载完自动播放
     */
    public static void setImageUrlGif(String url, SimpleDraweeView view) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Reusing the view's old controller lets Fresco recycle it; autoplay starts an animated
        // image once it has loaded.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * assets 里的动图
     */
    public static void setImageUrlLocalGif(String assetName, SimpleDraweeView view) {
        setImageUrlGif("asset:///" + assetName, view);
    }
}
