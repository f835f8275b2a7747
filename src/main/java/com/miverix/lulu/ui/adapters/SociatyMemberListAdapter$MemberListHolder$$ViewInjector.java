/*
 * Wires a member-list row holder to its views: inject finds each of five required views in the
 * source by numeric id and casts it into the matching holder field, and reset clears the same
 * fields to null.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class SociatyMemberListAdapter$MemberListHolder$$ViewInjector<T extends SociatyMemberListAdapter.MemberListHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362602, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362602, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131362440, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, 2131362440, "field 'tvHeader'");
    view = finder.findRequiredView(source, 2131361911, "field 'tvName'");
    target.tvName = finder.castView(view, 2131361911, "field 'tvName'");
    view = finder.findRequiredView(source, 2131362695, "field 'cb'");
    target.cb = finder.castView(view, 2131362695, "field 'cb'");
    view = finder.findRequiredView(source, 2131362694, "field 'mTvManager'");
    target.mTvManager = finder.castView(view, 2131362694, "field 'mTvManager'");
  }

  /**
   * Sets to null exactly the five fields inject fills, so the holder keeps no reference to the
   * row's views afterwards.
   */
  @Override public void reset(T target) {
    target.ivAvatar = null;
    target.tvHeader = null;
    target.tvName = null;
    target.cb = null;
    target.mTvManager = null;
  }
}
