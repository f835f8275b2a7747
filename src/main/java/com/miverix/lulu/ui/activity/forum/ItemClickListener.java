package com.miverix.lulu.ui.activity.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * A post of the user's list opens it; its place is kept for the like that may come back.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final ForumUserDetail activity;

    ItemClickListener(ForumUserDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.position = position;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ForumDetailActivity.EXTRA_ARTICLE, (ForumBodyBean) parent.getItemAtPosition(position));
        ActivityLauncher.start(activity, ForumDetailActivity.class, bundle);
    }
}
