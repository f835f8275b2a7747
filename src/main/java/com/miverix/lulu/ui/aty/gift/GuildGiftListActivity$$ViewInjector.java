/*
 * Binds GuildGiftListActivity's container, tab strip and pager fields to their views with
 * ButterKnife. inject fills the fields from the source and reset clears them.
 */
package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GuildGiftListActivity$$ViewInjector<T extends GuildGiftListActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if a view is missing from the source, so
    // every one of these three views must exist before castView converts it.
    view = finder.findRequiredView(source, 2131362087, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, 2131362087, "field 'mContainerView'");
    view = finder.findRequiredView(source, 2131362088, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, 2131362088, "field 'tabStrip'");
    view = finder.findRequiredView(source, 2131362089, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131362089, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mContainerView = null;
    target.tabStrip = null;
    target.mViewPager = null;
  }
}
