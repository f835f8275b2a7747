/*
 * Hands out one lazily made shared instance whose drawables carry bounds at their own intrinsic
 * size, and passes text copying on to ClipboardUtils.copy.
 */
package com.miverix.lulu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawables sized for TextView.setCompoundDrawables, and copying a text to the clipboard.
 */
public class DrawableHelper {

    private static DrawableHelper instance;

    public static synchronized DrawableHelper getInstance() {
        if (instance == null) {
            instance = new DrawableHelper();
        }
        return instance;
    }

    public Drawable getDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws with the bounds already set, so without this line the
        // drawable would have no size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public void copyText(Context context, String text) {
        ClipboardUtils.copy(context, text);
    }
}
