package com.miverix.lulu.ui.activity.forum;

import android.view.View;

import com.miverix.lulu.ui.widget.SeeArticleWindowFilter;

/**
 * "设置": the post's menu (like, the replies' order, keep the post), whose entries come back to
 * the screen as ForumDetailEvents.
 */
class SettingsClickListener implements View.OnClickListener {

    private final ForumDetailActivity activity;

    SettingsClickListener(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SeeArticleWindowFilter(activity).showPopupWindow(v);
    }
}
