package com.miverix.lulu.ui.aty.sociaty;

import android.text.TextUtils;
import android.view.View;

/**
 * The search button of SociatyGameEditActivity: lists the games the typed text names, or all
 * games for an empty text.
 */
class PhotoClickListener implements View.OnClickListener {

    private final SociatyGameEditActivity activity;

    PhotoClickListener(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.searchContent.getText().toString().trim();
        activity.category = TextUtils.isEmpty(text) ? "all" : text;
        activity.onRefresh();
    }
}
