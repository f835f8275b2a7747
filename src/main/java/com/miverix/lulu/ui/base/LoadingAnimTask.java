package com.miverix.lulu.ui.base;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Starts the loading animation of a BPullRefreshActivity screen: the frame animations of its dot and dragon
 * images, where a view has one.
 */
class LoadingAnimTask implements Runnable {

    private final BPullRefreshActivity activity;
    private final ImageView dot;
    private final ImageView dragon;

    LoadingAnimTask(BPullRefreshActivity activity, ImageView dot, ImageView dragon) {
        this.activity = activity;
        this.dot = dot;
        this.dragon = dragon;
    }

    @Override
    public void run() {
        start(dot);
        start(dragon);
    }

    private static void start(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable frames = view.getDrawable() != null ? view.getDrawable() : view.getBackground();
        if (frames instanceof AnimationDrawable) {
            ((AnimationDrawable) frames).start();
        }
    }
}
