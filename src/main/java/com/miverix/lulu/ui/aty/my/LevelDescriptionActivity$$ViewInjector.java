/*
 * Binds mContainer of a LevelDescriptionActivity to the view with a numeric id, which must exist,
 * and nulls it in reset.
 */
package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class LevelDescriptionActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.my.LevelDescriptionActivity> implements Injector<T> {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362137, "field 'mContainer'");
    target.mContainer = finder.castView(view, 2131362137, "field 'mContainer'");
  }

  @Override public void reset(T target) {
    // Clearing the field drops this object's reference to the view.
    target.mContainer = null;
  }
}
