/*
 * Binds the group management screen's views and clicks with ButterKnife. inject looks up each view
 * by id in source, stores seven of them in the activity's fields, and sets click listeners on
 * eight views that all call target.onClick. reset clears only those seven fields.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GroupManagerActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.group.GroupManagerActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the target in the error raised when no view has that id.
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131361972, "field 'main_Container'");
    target.main_Container = finder.castView(view, 2131361972, "field 'main_Container'");
    view = finder.findRequiredView(source, 2131362073, "field 'mTvMemberCount'");
    target.mTvMemberCount = finder.castView(view, 2131362073, "field 'mTvMemberCount'");
    view = finder.findRequiredView(source, 2131362070, "field 'group_icon_show'");
    target.group_icon_show = finder.castView(view, 2131362070, "field 'group_icon_show'");
    view = finder.findRequiredView(source, 2131362071, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, 2131362071, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, 2131362075, "field 'mTvInvite'");
    target.mTvInvite = finder.castView(view, 2131362075, "field 'mTvInvite'");
    // This view is both kept in a field and made clickable, so one lookup feeds the field and its
    // listener.
    view = finder.findRequiredView(source, 2131362078, "field 'checkBtn' and method 'onClick'");
    target.checkBtn = finder.castView(view, 2131362078, "field 'checkBtn'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362077, "field 'mTvMsgNotify'");
    target.mTvMsgNotify = finder.castView(view, 2131362077, "field 'mTvMsgNotify'");
    // From here on, views are looked up only to attach a listener; no field keeps them.
    view = finder.findRequiredView(source, 2131362072, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362076, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362079, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362080, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362081, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362074, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131362044, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.main_Container = null;
    target.mTvMemberCount = null;
    target.group_icon_show = null;
    target.mTvGroupName = null;
    target.mTvInvite = null;
    target.checkBtn = null;
    target.mTvMsgNotify = null;
  }
}
