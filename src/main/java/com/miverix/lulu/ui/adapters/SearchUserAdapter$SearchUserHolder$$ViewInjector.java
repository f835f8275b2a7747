/*
 * Fills a SearchUserHolder's id text, avatar and name text from its row view when
 * ButterKnife.inject runs in the holder's constructor, and nulls them on reset.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchUserAdapter$SearchUserHolder$$ViewInjector<T extends SearchUserAdapter.SearchUserHolder> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the row has no view with that id, and
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, 2131362432, "field 'tvId'");
    target.tvId = finder.castView(view, 2131362432, "field 'tvId'");
    view = finder.findRequiredView(source, 2131362602, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362602, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131361911, "field 'tvName'");
    target.tvName = finder.castView(view, 2131361911, "field 'tvName'");
  }

  @Override public void reset(T target) {
    target.tvId = null;
    target.ivAvatar = null;
    target.tvName = null;
  }
}
