package com.miverix.lulu.ui.activity.forum;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The post's page: once it has loaded, its replies are read; a link in it is followed in place.
 */
class ForumWebViewClient extends WebViewClient {

    private final ForumDetailActivity activity;

    ForumWebViewClient(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.forumUrl = url;
        activity.loadForumUrl();
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadReplies();
    }
}
