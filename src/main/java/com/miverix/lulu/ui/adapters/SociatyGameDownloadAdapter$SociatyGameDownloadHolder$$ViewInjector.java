/*
 * Fills a SociatyGameDownloadHolder's name text, logo image and button from its row view when
 * ButterKnife.inject runs in the holder's constructor, and nulls them on reset.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SociatyGameDownloadAdapter$SociatyGameDownloadHolder$$ViewInjector<T extends SociatyGameDownloadAdapter.SociatyGameDownloadHolder> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361911, "field 'name'");
    target.name = finder.castView(view, 2131361911, "field 'name'");
    view = finder.findRequiredView(source, 2131362667, "field 'head'");
    target.head = finder.castView(view, 2131362667, "field 'head'");
    // The button is found by the platform id android.R.id.button1 rather than an app id, so the
    // row layout must use that id; a missing view fails with the quoted field name.
    view = finder.findRequiredView(source, android.R.id.button1, "field 'button'");
    target.button = finder.castView(view, android.R.id.button1, "field 'button'");
  }

  @Override public void reset(T target) {
    target.name = null;
    target.head = null;
    target.button = null;
  }
}
