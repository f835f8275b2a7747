/*
 * Binds the role label, avatar, header, check box and name of an invite row holder to views in a
 * row layout, and clears them again. inject finds each required view by id in source, casts it to
 * the field's type and assigns it; reset nulls all five fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyInviteAdapter$GroupInviteHolder$$ViewInjector<T extends SociatyInviteAdapter.GroupInviteHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manager, "field 'mTvManager'");
    target.mTvManager = finder.castView(view, R.id.manager, "field 'mTvManager'");
    // The avatar is looked up by a numeric id given directly, where the other four fields use R
    // names.
    view = finder.findRequiredView(source, 2131362602, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362602, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ek, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.ek, "field 'tvHeader'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.title, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.title, "field 'tvName'");
  }

  @Override public void reset(T target) {
    target.mTvManager = null;
    target.ivAvatar = null;
    target.tvHeader = null;
    target.cb = null;
    target.tvName = null;
  }
}
