package com.miverix.lulu.ui.activity.forum;

import android.os.Bundle;
import android.view.View;

import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.widget.SubArticleWindowFilter;

/**
 * "发帖" of a forum area: where the area has post types, they are offered to pick one from (the
 * pick opens the editor); else the editor opens for the area.
 */
class PublishClickListener implements View.OnClickListener {

    private final ForumAreaActivity activity;

    PublishClickListener(ForumAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.types != null && !activity.types.isEmpty()) {
            new SubArticleWindowFilter(activity, activity.area.fid, activity.types).showPopupWindow(v);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(SubmitArticleActivity.EXTRA_FID, String.valueOf(activity.area.fid));
        bundle.putString(SubmitArticleActivity.EXTRA_TYPE_ID, "0");
        ActivityLauncher.start(activity, SubmitArticleActivity.class, bundle);
    }
}
