/*
 * Wires a notice row holder to its three text views: inject finds each required view in the source
 * by numeric id and casts it into its field, and reset nulls those fields again.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class SociatyNoticeAdapter$NoticeHolder$$ViewInjector<T extends SociatyNoticeAdapter.NoticeHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362592, "field 'fromeUser'");
    target.fromeUser = finder.castView(view, 2131362592, "field 'fromeUser'");
    view = finder.findRequiredView(source, 2131362593, "field 'addTime'");
    target.addTime = finder.castView(view, 2131362593, "field 'addTime'");
    view = finder.findRequiredView(source, 2131362594, "field 'noticeCon'");
    target.noticeCon = finder.castView(view, 2131362594, "field 'noticeCon'");
  }

  /**
   * Clears only the three fields inject set.
   */
  @Override public void reset(T target) {
    target.fromeUser = null;
    target.addTime = null;
    target.noticeCon = null;
  }
}
