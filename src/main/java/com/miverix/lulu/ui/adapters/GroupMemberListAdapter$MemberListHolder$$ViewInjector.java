/*
 * Binds the five views of a group member row into a MemberListHolder and clears them again: inject
 * looks up each required view by id under source and casts it into the matching holder field, and
 * reset nulls those same fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupMemberListAdapter$MemberListHolder$$ViewInjector<T extends GroupMemberListAdapter.MemberListHolder> implements Injector<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so every one of
   * these ids must exist in the inflated row.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_mamager, "field 'mTvManager'");
    target.mTvManager = finder.castView(view, R.id.tv_mamager, "field 'mTvManager'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.tv_header, "field 'tvHeader'");
  }

  /**
   * Afterwards the holder keeps no reference into the row it was bound to.
   */
  @Override public void reset(T target) {
    target.cb = null;
    target.ivAvatar = null;
    target.mTvManager = null;
    target.tvName = null;
    target.tvHeader = null;
  }
}
