package com.miverix.lulu.ui.activity.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * A thread of the area opens the post (from-type 1: opened from the area); its place is kept so
 * that a like on it can be shown here.
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {

    private final ForumAreaActivity activity;

    AreaItemClickListener(ForumAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof ForumBodyBean)) {
            return;
        }
        activity.currentPosition = activity.adapter.getData().indexOf(item);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ForumDetailActivity.EXTRA_ARTICLE, (ForumBodyBean) item);
        bundle.putInt(ForumDetailActivity.EXTRA_FROM_TYPE, 1);
        ActivityLauncher.start(activity, ForumDetailActivity.class, bundle);
    }
}
