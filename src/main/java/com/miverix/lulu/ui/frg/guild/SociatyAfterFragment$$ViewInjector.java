/*
 * Looks up the pager and tab strip views by id in the inflated layout and stores them on the
 * fragment. It also hooks the create and join buttons to click listeners. inject needs the layout
 * to exist already, and reset clears only the two stored views.
 */
package com.miverix.lulu.ui.frg.guild;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyAfterFragment$$ViewInjector<T extends SociatyAfterFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    // The buttons are not kept as fields; only their listeners are set, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_create, "method 'createSociaty'");
    view.setOnClickListener(
      new CreateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_join, "method 'joinSociaty'");
    view.setOnClickListener(
      new JoinClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.tabs = null;
  }
}
