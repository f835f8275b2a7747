/*
 * Looks up the root layout view by id when inject runs and stores it on the fragment. reset sets
 * that field back to null.
 */
package com.miverix.lulu.ui.frg.guild;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyJoinFragment$$ViewInjector<T extends SociatyJoinFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
  }

  @Override public void reset(T target) {
    target.root_view = null;
  }
}
