/*
 * Subclasses WebView with only a context constructor that passes straight through.
 */
package com.miverix.lulu.widget;

import android.content.Context;
import android.webkit.WebView;

public class AppWebView extends WebView {

	public AppWebView(Context context) {
		super(context);
	}

}
