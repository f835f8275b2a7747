package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.activity.forum.ForumDetailActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * A tapped post opens its detail page (from-type 2: the member's posts, whose like comes back
 * as a ZanEvent of type 2 to the row kept in currentPosition).
 */
class ArticleItemClickListener implements AdapterView.OnItemClickListener {

    private final MyArticleActivity activity;

    ArticleItemClickListener(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ForumBodyBean post = (ForumBodyBean) parent.getItemAtPosition(position);
        activity.currentPosition = activity.articleAdapter.getData().indexOf(post);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ForumDetailActivity.EXTRA_ARTICLE, post);
        bundle.putInt(ForumDetailActivity.EXTRA_FROM_TYPE, 2);
        ActivityLauncher.start(activity, ForumDetailActivity.class, bundle);
    }
}
