/*
 * Binds the four views of a GroupInviteAdapter.GroupInviteHolder for ButterKnife: inject looks up
 * each required view in the source by id, casts it to the field's type and assigns it, failing
 * with the quoted field description if the view is missing, and reset nulls all four fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class GroupInviteAdapter$GroupInviteHolder$$ViewInjector<T extends GroupInviteAdapter.GroupInviteHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362602, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362602, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131362440, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, 2131362440, "field 'tvHeader'");
    view = finder.findRequiredView(source, 2131361911, "field 'tvName'");
    target.tvName = finder.castView(view, 2131361911, "field 'tvName'");
    view = finder.findRequiredView(source, 2131362695, "field 'cb'");
    target.cb = finder.castView(view, 2131362695, "field 'cb'");
  }

  @Override public void reset(T target) {
    target.ivAvatar = null;
    target.tvHeader = null;
    target.tvName = null;
    target.cb = null;
  }
}
