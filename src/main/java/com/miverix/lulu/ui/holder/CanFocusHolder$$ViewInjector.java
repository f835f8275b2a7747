/*
 * Binds and unbinds the six views of a CanFocusHolder. inject looks up each numeric view id in
 * source through the Finder and casts the result into the matching public field. reset nulls those
 * same fields, so the holder stops referencing the views. The quoted field names are only labels
 * that the Finder uses in its failure messages.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CanFocusHolder$$ViewInjector<T extends CanFocusHolder> implements Injector<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids stops inject at that step
   * instead of leaving a null field. castView converts to the field's declared type, for example
   * Button for btn_focus_game.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362595, "field 'img_game_icon'");
    target.img_game_icon = finder.castView(view, 2131362595, "field 'img_game_icon'");
    view = finder.findRequiredView(source, 2131362596, "field 'btn_focus_game'");
    target.btn_focus_game = finder.castView(view, 2131362596, "field 'btn_focus_game'");
    view = finder.findRequiredView(source, 2131362597, "field 'txt_game_gift_num'");
    target.txt_game_gift_num = finder.castView(view, 2131362597, "field 'txt_game_gift_num'");
    view = finder.findRequiredView(source, 2131362231, "field 'txt_game_name'");
    target.txt_game_name = finder.castView(view, 2131362231, "field 'txt_game_name'");
    view = finder.findRequiredView(source, 2131362410, "field 'txt_game_type'");
    target.txt_game_type = finder.castView(view, 2131362410, "field 'txt_game_type'");
    view = finder.findRequiredView(source, 2131362598, "field 'txt_game_synopsis'");
    target.txt_game_synopsis = finder.castView(view, 2131362598, "field 'txt_game_synopsis'");
  }

  @Override public void reset(T target) {
    target.img_game_icon = null;
    target.btn_focus_game = null;
    target.txt_game_gift_num = null;
    target.txt_game_name = null;
    target.txt_game_type = null;
    target.txt_game_synopsis = null;
  }
}
