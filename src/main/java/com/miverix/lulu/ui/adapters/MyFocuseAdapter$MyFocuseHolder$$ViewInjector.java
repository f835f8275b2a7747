/*
 * Binds the six views of a followed-game row to the fields of MyFocuseHolder: the game name, type,
 * logo, description, gift count and the follow-setting button. inject looks up each required view
 * by id and casts it to the field's type, so a missing id or a mismatched view type fails at
 * injection time. reset nulls all six fields.
 */
package com.miverix.lulu.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.miverix.lulu.R;

public class MyFocuseAdapter$MyFocuseHolder$$ViewInjector<T extends MyFocuseAdapter.MyFocuseHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_game_name, "field 'txt_game_name'");
    target.txt_game_name = finder.castView(view, R.id.txt_game_name, "field 'txt_game_name'");
    view = finder.findRequiredView(source, R.id.txt_game_type, "field 'txt_game_type'");
    target.txt_game_type = finder.castView(view, R.id.txt_game_type, "field 'txt_game_type'");
    view = finder.findRequiredView(source, R.id.img_log, "field 'img_log'");
    target.img_log = finder.castView(view, R.id.img_log, "field 'img_log'");
    view = finder.findRequiredView(source, R.id.txt_game_explain, "field 'txt_game_explain'");
    target.txt_game_explain = finder.castView(view, R.id.txt_game_explain, "field 'txt_game_explain'");
    view = finder.findRequiredView(source, R.id.txt_gift_num, "field 'txt_gift_num'");
    target.txt_gift_num = finder.castView(view, R.id.txt_gift_num, "field 'txt_gift_num'");
    // The target field is a Button, so this id must name a Button or one of its subclasses in the
    // row layout.
    view = finder.findRequiredView(source, R.id.txt_focuse_set_btn, "field 'txt_focuse_set_btn'");
    target.txt_focuse_set_btn = finder.castView(view, R.id.txt_focuse_set_btn, "field 'txt_focuse_set_btn'");
  }

  @Override public void reset(T target) {
    target.txt_game_name = null;
    target.txt_game_type = null;
    target.img_log = null;
    target.txt_game_explain = null;
    target.txt_gift_num = null;
    target.txt_focuse_set_btn = null;
  }
}
