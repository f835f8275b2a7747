/*
 * A Runnable that, when run, starts the frame animation of the dot image if its drawable is one.
 */
package com.miverix.lulu.ui.activity.guild;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

/**
 * Starts the frame animation of the guild search's loading dot.
 */
class LoadingAnimationRunnable implements Runnable {

    private final SearchGuildActivity activity;
    private final ImageView dot;
    private final ImageView dragon;

    LoadingAnimationRunnable(SearchGuildActivity activity, ImageView dot, ImageView dragon) {
        this.activity = activity;
        this.dot = dot;
        this.dragon = dragon;
    }

    @Override
    public void run() {
        // Any other drawable, or none, is left alone, and the instanceof check prevents a
        // ClassCastException.
        if (dot.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) dot.getDrawable()).start();
        }
    }
}
