package com.miverix.lulu.ui.aty.mutual;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of ExperimentWeb's page in its own web view.
 */
class WebClient extends WebViewClient {

    WebClient(ExperimentWeb activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
