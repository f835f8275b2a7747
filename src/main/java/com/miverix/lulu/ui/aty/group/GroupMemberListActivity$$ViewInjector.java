/*
 * Binds the member list screen's search box and main container with ButterKnife. Each view is
 * looked up by id, cast to its field's type and stored on the activity, and reset nulls both
 * fields.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GroupMemberListActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupMemberListActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362082, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, 2131362082, "field 'mEtSearch'");
    view = finder.findRequiredView(source, 2131361972, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, 2131361972, "field 'mainContainer'");
  }

  @Override public void reset(T target) {
    target.mEtSearch = null;
    target.mainContainer = null;
  }
}
