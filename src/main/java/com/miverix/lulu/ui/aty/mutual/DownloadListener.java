package com.miverix.lulu.ui.aty.mutual;

import android.content.Intent;
import android.net.Uri;

/**
 * A download that MutualDetailActivity's page starts is handed to the browser.
 */
class DownloadListener implements android.webkit.DownloadListener {

    private final MutualDetailActivity activity;

    DownloadListener(MutualDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // An ACTION_VIEW intent with the download URL lets the system pick an app to fetch it; the
        // user agent, disposition, MIME type and length are not used.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
