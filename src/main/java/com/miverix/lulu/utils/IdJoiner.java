package com.miverix.lulu.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins ids into the comma list the old API takes, e.g. [3, 7, 12] gives "3,7,12".
 */
public class IdJoiner {

    private static final IdJoiner INSTANCE = new IdJoiner();

    public static IdJoiner getInstance() {
        return INSTANCE;
    }

    public String join(List<String> ids) {
        return TextUtils.join(",", ids);
    }
}
