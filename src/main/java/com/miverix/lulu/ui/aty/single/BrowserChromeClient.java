/*
 * Maps the WebView's custom-view events to WebBrowserActivity: showing a custom view enters full
 * screen, and hiding it exits.
 */
package com.miverix.lulu.ui.aty.single;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Lets WebBrowserActivity's page go full screen (a video) and back.
 */
class BrowserChromeClient extends WebChromeClient {

    private final WebBrowserActivity activity;

    BrowserChromeClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The view and callback are not kept; the activity does the switch itself.
        activity.enterFullScreen();
    }

    @Override
    public void onHideCustomView() {
        activity.exitFullScreen();
    }
}
