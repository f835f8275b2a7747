package com.miverix.lulu.ui.activity.forum;

import com.miverix.lulu.R;

import android.view.View;

/**
 * The add tile after the post's images picks one more from the album, as the album button does.
 */
class AddImageClickListener implements View.OnClickListener {

    private final SubmitArticleActivity activity;

    AddImageClickListener(SubmitArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(activity.findViewById(R.id.sub_article_alumb));
    }
}
