/*
 * Binds the view with the given id to ContactActivity.mainContainer during ButterKnife injection
 * and clears it on reset.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ContactActivity$$ViewInjector<T extends ContactActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361972, "field 'mainContainer'");
    // castView fails if the found view can't be assigned to the LinearLayout field.
    target.mainContainer = finder.castView(view, 2131361972, "field 'mainContainer'");
  }

  @Override public void reset(T target) {
    target.mainContainer = null;
  }
}
