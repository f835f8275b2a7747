/*
 * Binds the view with id wv_page to the fragment's mWvPage in inject and clears it in reset.
 * findRequiredView gets a field description to use when that view is absent from the source.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class ActivityPromotionFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.discover.function.ActivityPromotionFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.discover.function.ActivityPromotionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_page, "field 'mWvPage'");
    target.mWvPage = (WebView) view;
  }

  @Override public void reset(com.miverix.lulu.view.main.discover.function.ActivityPromotionFragment target) {
    // Dropping the reference lets the WebView be released with its layout.
    target.mWvPage = null;
  }
}
