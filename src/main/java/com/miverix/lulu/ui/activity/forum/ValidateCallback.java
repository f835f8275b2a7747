package com.miverix.lulu.ui.activity.forum;

import android.view.View;

/**
 * The post is short (a title under 6 characters or content under 10) and the writer chose to
 * post it all the same.
 */
class ValidateCallback implements View.OnClickListener {

    private final SubmitArticleActivity activity;

    ValidateCallback(SubmitArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
