package com.miverix.lulu.ui.aty.my.seting;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the loading progress of AboutActivity's page to its handler.
 */
class AboutChromeClient extends WebChromeClient {

    private final AboutActivity activity;

    AboutChromeClient(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.handler.sendEmptyMessage(newProgress);
    }
}
