/*
 * Binds the about screen's title container, web view and progress bar to the activity's fields by
 * id; reset sets all three back to null.
 */
package com.miverix.lulu.ui.aty.my.seting;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements Injector<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing, so this must run
   * after the layout is inflated.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.middleTitle = finder.castView(finder.findRequiredView(source, R.id.about_title_container, "field 'middleTitle'"), R.id.about_title_container, "field 'middleTitle'");
    target.showWeb = finder.castView(finder.findRequiredView(source, R.id.about_webview, "field 'showWeb'"), R.id.about_webview, "field 'showWeb'");
    target.myProgress = finder.castView(finder.findRequiredView(source, R.id.about_myprogress, "field 'myProgress'"), R.id.about_myprogress, "field 'myProgress'");
  }

  @Override public void reset(T target) {
    target.middleTitle = null;
    target.showWeb = null;
    target.myProgress = null;
  }
}
