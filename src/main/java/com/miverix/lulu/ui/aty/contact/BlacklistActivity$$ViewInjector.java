/*
 * Binds the content_layout view to BlacklistActivity.parent when ButterKnife injects the activity,
 * and sets the field back to null on reset.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class BlacklistActivity$$ViewInjector<T extends BlacklistActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks content_layout, rather than leaving parent
    // null.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'parent'");
    target.parent = finder.castView(view, R.id.content_layout, "field 'parent'");
  }

  @Override public void reset(T target) {
    target.parent = null;
  }
}
