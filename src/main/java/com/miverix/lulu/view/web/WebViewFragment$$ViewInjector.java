/*
 * Binds the WebView with id wv_page into WebViewFragment.mWvPage on inject, failing if that view
 * is missing, and clears the field on reset.
 */
package com.miverix.lulu.view.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class WebViewFragment$$ViewInjector implements ButterKnife.Injector<WebViewFragment> {
  @Override public void inject(ButterKnife.Finder finder, final WebViewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_page, "field 'mWvPage'");
    target.mWvPage = (WebView) view;
  }

  @Override public void reset(WebViewFragment target) {
    target.mWvPage = null;
  }
}
