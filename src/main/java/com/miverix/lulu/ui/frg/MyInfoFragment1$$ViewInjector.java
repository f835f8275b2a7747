/*
 * Binds MyInfoFragment1's seven view fields by id and sends clicks on the score and level layouts
 * to target.onClick through debouncing listeners. Every lookup is required, so the searched layout
 * must contain all nine ids. reset clears only the seven fields.
 */
package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class MyInfoFragment1$$ViewInjector<T extends MyInfoFragment1> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frg_my_info1_tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.frg_my_info1_tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.frg_my_info1_tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.frg_my_info1_tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.frg_my_info1_riv, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, R.id.frg_my_info1_riv, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.frg_my_info1_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.frg_my_info1_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.frg_my_info1_iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.frg_my_info1_iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.frg_my_info1_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.frg_my_info1_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.frg_my_info1_tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.frg_my_info1_tv_score, "field 'tvScore'");
    // The two layouts are click-only: no field keeps them, so reset leaves them and their
    // listeners alone.
    view = finder.findRequiredView(source, R.id.frg_my_info1_lay_score, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frg_my_info1_lay_level, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same seven fields that inject set, in the same order, once the fragment's view is
   * released.
   */
  @Override public void reset(T target) {
    target.tvRmb = null;
    target.tvId = null;
    target.rivAvatar = null;
    target.tvName = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvScore = null;
  }
}
