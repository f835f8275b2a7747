/*
 * Reads the activity's display metrics once, when constructed, and keeps the width and height in
 * pixels; the fields are final, so later size changes are not reflected by the getters.
 */
package com.yl.lib.widget.timepicker.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The size of the activity's screen in pixels. */
public class ScreenInfo {

    private final int mWidth;
    private final int mHeight;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
