/*
 * Binds the four view fields of a game group row holder to views in a row layout, and clears them
 * again. inject finds each required view by resource id in source, casts it to the field's type
 * and assigns it. reset sets the same four fields back to null.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyGameGroupAdapter$GameGroupHolder$$ViewInjector<T extends SociatyGameGroupAdapter.GameGroupHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the finder fail, and the quoted text names the field that could not be
    // bound.
    view = finder.findRequiredView(source, R.id.lable_user_count, "field 'memberCount'");
    target.memberCount = finder.castView(view, R.id.lable_user_count, "field 'memberCount'");
    view = finder.findRequiredView(source, R.id.lable_master, "field 'masterCount'");
    target.masterCount = finder.castView(view, R.id.lable_master, "field 'masterCount'");
    view = finder.findRequiredView(source, R.id.title, "field 'name'");
    target.name = finder.castView(view, R.id.title, "field 'name'");
    view = finder.findRequiredView(source, R.id.image, "field 'head'");
    target.head = finder.castView(view, R.id.image, "field 'head'");
  }

  @Override public void reset(T target) {
    target.memberCount = null;
    target.masterCount = null;
    target.name = null;
    target.head = null;
  }
}
