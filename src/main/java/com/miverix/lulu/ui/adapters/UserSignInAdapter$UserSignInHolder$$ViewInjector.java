/*
 * Wires a sign-in row holder to its four views: inject finds each required view in the source by
 * numeric id and casts it into tvRank, ivAvatar, tvHeader or tvName, and reset nulls all four.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class UserSignInAdapter$UserSignInHolder$$ViewInjector<T extends UserSignInAdapter.UserSignInHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362698, "field 'tvRank'");
    target.tvRank = finder.castView(view, 2131362698, "field 'tvRank'");
    view = finder.findRequiredView(source, 2131362602, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362602, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131362440, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, 2131362440, "field 'tvHeader'");
    view = finder.findRequiredView(source, 2131362697, "field 'tvName'");
    target.tvName = finder.castView(view, 2131362697, "field 'tvName'");
  }

  /**
   * Clears exactly the four fields inject set, leaving no reference to the row's views.
   */
  @Override public void reset(T target) {
    target.tvRank = null;
    target.ivAvatar = null;
    target.tvHeader = null;
    target.tvName = null;
  }
}
