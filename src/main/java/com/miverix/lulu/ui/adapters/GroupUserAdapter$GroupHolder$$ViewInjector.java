/*
 * Binds the name, rank, header and avatar views of a group user row into a
 * GroupUserAdapter.GroupHolder: inject finds each required view by id under source and casts it
 * into its field, and reset sets all four back to null.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupUserAdapter$GroupHolder$$ViewInjector<T extends GroupUserAdapter.GroupHolder> implements Injector<T> {
  /**
   * A missing id in the row makes findRequiredView fail with the quoted field description.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_username, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.tv_header, "field 'tvHeader'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
  }

  @Override public void reset(T target) {
    target.tvName = null;
    target.tvRank = null;
    target.tvHeader = null;
    target.ivAvatar = null;
  }
}
