/*
 * Binds a GiftFragment to its views. inject looks up each required view in the source by id, casts
 * it into the matching target field, and then hooks two further views to click listeners that are
 * handed this injector and the target. reset nulls the same twelve fields that inject fills and
 * does not touch the listeners.
 */
package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.ButterKnife;

public class GiftFragment$$ViewInjector<T extends com.miverix.lulu.ui.frg.GiftFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs the view; if no view with that
    // id is found, findRequiredView fails with an error that includes it.
    view = finder.findRequiredView(source, 2131362509, "field 'll_layout'");
    target.ll_layout = finder.castView(view, 2131362509, "field 'll_layout'");
    view = finder.findRequiredView(source, 2131362132, "field 'root_view'");
    target.root_view = finder.castView(view, 2131362132, "field 'root_view'");
    view = finder.findRequiredView(source, 2131361830, "field 'top'");
    target.top = finder.castView(view, 2131361830, "field 'top'");
    view = finder.findRequiredView(source, 2131362520, "field 'lucky_rl'");
    target.lucky_rl = finder.castView(view, 2131362520, "field 'lucky_rl'");
    view = finder.findRequiredView(source, 2131361886, "field 'zp_LL'");
    target.zp_LL = finder.castView(view, 2131361886, "field 'zp_LL'");
    view = finder.findRequiredView(source, 2131362514, "field 'tv_game_type'");
    target.tv_game_type = finder.castView(view, 2131362514, "field 'tv_game_type'");
    view = finder.findRequiredView(source, 2131362515, "field 'iv_type_game'");
    target.iv_type_game = finder.castView(view, 2131362515, "field 'iv_type_game'");
    view = finder.findRequiredView(source, 2131362511, "field 'tv_order'");
    target.tv_order = finder.castView(view, 2131362511, "field 'tv_order'");
    view = finder.findRequiredView(source, 2131362523, "field 'fbGGJ'");
    target.fbGGJ = finder.castView(view, 2131362523, "field 'fbGGJ'");
    view = finder.findRequiredView(source, 2131362522, "field 'fbZP'");
    target.fbZP = finder.castView(view, 2131362522, "field 'fbZP'");
    view = finder.findRequiredView(source, 2131362521, "field 'll_ggj'");
    target.ll_ggj = finder.castView(view, 2131362521, "field 'll_ggj'");
    view = finder.findRequiredView(source, 2131362512, "field 'iv_order'");
    target.iv_order = finder.castView(view, 2131362512, "field 'iv_order'");
    // These two click sources are found but not stored, so only their listeners keep a reference
    // to the target.
    view = finder.findRequiredView(source, 2131362513, "method 'gameTypeClick'");
    view.setOnClickListener(new GiftGameTypeClickListener(this, target));
    view = finder.findRequiredView(source, 2131362510, "method 'orderClick'");
    view.setOnClickListener(new GiftOrderClickListener(this, target));
  }

  /**
   * After this, every bound field in the target reads null until inject runs again.
   */
  @Override public void reset(T target) {
    target.ll_layout = null;
    target.root_view = null;
    target.top = null;
    target.lucky_rl = null;
    target.zp_LL = null;
    target.tv_game_type = null;
    target.iv_type_game = null;
    target.tv_order = null;
    target.fbGGJ = null;
    target.fbZP = null;
    target.ll_ggj = null;
    target.iv_order = null;
  }
}
