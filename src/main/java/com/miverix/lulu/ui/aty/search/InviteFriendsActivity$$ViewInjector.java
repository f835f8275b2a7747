/*
 * Binds two fields of an InviteFriendsActivity and hooks a third view's click to an
 * InviteCopyListener built with this injector and the target. reset nulls only the two fields, so
 * the click listener stays on its view.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class InviteFriendsActivity$$ViewInjector<T extends InviteFriendsActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362099, "field 'main_Conains'");
    target.main_Conains = finder.castView(view, 2131362099, "field 'main_Conains'");
    view = finder.findRequiredView(source, 2131362100, "field 'showTips'");
    target.showTips = finder.castView(view, 2131362100, "field 'showTips'");
    view = finder.findRequiredView(source, 2131362101, "method 'copyTips'");
    view.setOnClickListener(new InviteCopyListener(this, target));
  }

  @Override public void reset(T target) {
    target.main_Conains = null;
    target.showTips = null;
  }
}
