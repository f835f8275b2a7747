package com.miverix.lulu.ui.aty.mutual;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of MutualDetailActivity's page in its own web view.
 */
class DetailWebClient extends WebViewClient {

    DetailWebClient(MutualDetailActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
