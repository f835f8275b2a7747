package com.miverix.lulu.utils;

import android.text.TextUtils;

import java.util.ArrayList;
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

    /** A comma list without empty entries, e.g. "12,34," gives "12,34". */
    public String join(String ids) {
        List<String> parts = new ArrayList<String>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                parts.add(id.trim());
            }
        }
        return join(parts);
    }
}
