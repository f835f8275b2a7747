/*
 * Binds the four views of a group-invite row to the fields of its holder, and clears them again.
 * inject looks up each view by its id in the source and casts it to the field's type. reset sets
 * the same fields back to null.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.miverix.lulu.R;

public class InviteGuildMemberAdapter$GroupInviteHolder$$ViewInjector<T extends InviteGuildMemberAdapter.GroupInviteHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, so the row layout must
    // contain all four ids. The quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.tv_header, "field 'tvHeader'");
  }

  @Override public void reset(T target) {
    target.cb = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvHeader = null;
  }
}
