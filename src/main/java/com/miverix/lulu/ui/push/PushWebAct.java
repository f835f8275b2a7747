package com.miverix.lulu.ui.push;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web page a push or an interest item points at: the page of the extra "url", titled with
 * the extra "notice_title".
 */
public class PushWebAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		setTitle(getIntent().getStringExtra("notice_title"));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
