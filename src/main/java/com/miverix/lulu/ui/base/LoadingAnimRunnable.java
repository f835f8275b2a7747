package com.miverix.lulu.ui.base;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Starts the loading animation of a BRefreshActivity screen: the frame animations of its dot and dragon
 * images, where a view has one.
 */
class LoadingAnimRunnable implements Runnable {

    private final BRefreshActivity activity;
    private final ImageView dot;
    private final ImageView dragon;

    LoadingAnimRunnable(BRefreshActivity activity, ImageView dot, ImageView dragon) {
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
