/*
 * Binds the view with id webView from the source into the fragment's mWvPage field on inject,
 * using a required lookup that fails if the layout lacks that id, and nulls the field again on
 * reset.
 */
package com.miverix.lulu.view.main.mine.function;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class MyTaskFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.mine.function.MyTaskFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.mine.function.MyTaskFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWvPage'");
    target.mWvPage = (WebView) view;
  }

  @Override public void reset(com.miverix.lulu.view.main.mine.function.MyTaskFragment target) {
    target.mWvPage = null;
  }
}
