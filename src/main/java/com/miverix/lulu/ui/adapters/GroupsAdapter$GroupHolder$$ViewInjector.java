/*
 * Binds the seven views of a group list row, including the rl_label header bar and its title, into
 * a GroupsAdapter.GroupHolder. inject makes one lookup and one cast per field, finding the view by
 * id under source and storing it in the matching field, and reset nulls all seven so the holder
 * keeps no view references.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class GroupsAdapter$GroupHolder$$ViewInjector<T extends GroupsAdapter.GroupHolder> implements Injector<T> {
  /**
   * castView uses the declared field type, so the view at each id must be of that type;
   * findRequiredView fails first, naming the field, if the id is missing.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_isnum, "field 'tvUnreadMsgNumber'");
    target.tvUnreadMsgNumber = finder.castView(view, R.id.tv_isnum, "field 'tvUnreadMsgNumber'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_nickname, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvGroupCount'");
    target.tvGroupCount = finder.castView(view, R.id.tv_number, "field 'tvGroupCount'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    view = finder.findRequiredView(source, R.id.header, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.header, "field 'tvHeader'");
    view = finder.findRequiredView(source, R.id.iv_userdetail_photo, "field 'imgGroup'");
    target.imgGroup = finder.castView(view, R.id.iv_userdetail_photo, "field 'imgGroup'");
    view = finder.findRequiredView(source, R.id.rl_label, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_label, "field 'rlHeader'");
  }

  @Override public void reset(T target) {
    target.tvUnreadMsgNumber = null;
    target.tvGroupName = null;
    target.tvGroupCount = null;
    target.tvSignature = null;
    target.tvHeader = null;
    target.imgGroup = null;
    target.rlHeader = null;
  }
}
