package com.miverix.lulu.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.bean.ForumTypeBean;
import com.miverix.lulu.ui.activity.forum.SubmitArticleActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The post type picked in the popup: the popup closes and the post editor opens for the forum
 * and that type.
 */
class SubArticleItemClickListener implements AdapterView.OnItemClickListener {

    private final SubArticleWindowFilter filter;

    SubArticleItemClickListener(SubArticleWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ForumTypeBean type = filter.mAdapter.getTypes().get(position);
        filter.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString(SubmitArticleActivity.EXTRA_FID, String.valueOf(filter.fid));
        bundle.putString(SubmitArticleActivity.EXTRA_TYPE_ID, type.getTypeid());
        ActivityLauncher.start(filter.mContext, SubmitArticleActivity.class, bundle);
    }
}
