package com.miverix.lulu.ui.aty.single;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links WebBrowserActivity's page opens inside its own WebView.
 */
class BrowserWebViewClient extends WebViewClient {

    BrowserWebViewClient(WebBrowserActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
