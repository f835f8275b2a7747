package com.miverix.lulu.ui.utils;

import com.obsadex.android.artemis.frame.base.AppContextUtil;

/**
 * Text of a string resource, read through the application's context.
 */
public class StringUtils2 {

    public static String getString(int resId) {
        return AppContextUtil.getContext().getString(resId);
    }
}
