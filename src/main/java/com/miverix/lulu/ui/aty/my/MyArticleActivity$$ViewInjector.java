/*
 * Binds the mainContains field of a MyArticleActivity to the view with a numeric id, and nulls
 * that field in reset.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyArticleActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.my.MyArticleActivity> implements Injector<T> {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361897, "field 'mainContains'");
    target.mainContains = finder.castView(view, 2131361897, "field 'mainContains'");
  }

  @Override public void reset(T target) {
    // Only the field is cleared; the view itself is left untouched.
    target.mainContains = null;
  }
}
