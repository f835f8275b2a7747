/*
 * Binds a CommunityFragment to its layout. inject looks up each required view by id in the source,
 * stores the root view in target.root_view, and attaches click listeners to three more views.
 * reset clears only that one field and leaves the listeners in place.
 */
package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.ButterKnife;

public class CommunityFragment$$ViewInjector<T extends com.miverix.lulu.ui.frg.CommunityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362132, "field 'root_view'");
    target.root_view = finder.castView(view, 2131362132, "field 'root_view'");
    view = finder.findRequiredView(source, 2131362112, "method 'jumpToMygame'");
    // Each listener is built with this injector and the target fragment.
    view.setOnClickListener(new CommunityMygameClickListener(this, target));
    view = finder.findRequiredView(source, 2131362519, "method 'jumpToGameSociaty'");
    view.setOnClickListener(new CommunityGameSociatyClickListener(this, target));
    view = finder.findRequiredView(source, 2131362111, "method 'jumpToInfomation'");
    view.setOnClickListener(new CommunityInfomationClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.root_view = null;
  }
}
