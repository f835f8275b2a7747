package com.miverix.lulu.ui.widget.photopick.util;

import android.app.Activity;
import android.view.Window;

/**
 * The photo picker's screens show no title bar; setup runs before their content is set.
 */
public class ActivityHelper {

    public static void setup(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
