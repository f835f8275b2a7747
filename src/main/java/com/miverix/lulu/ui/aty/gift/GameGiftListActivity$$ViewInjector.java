/*
 * Binds GameGiftListActivity's view fields from a layout source, attaches two click listeners, and
 * lets reset clear the fields again. Every lookup uses findRequiredView, so a missing id stops
 * injection with an error that names the field or method given in the description string. castView
 * then converts each found view to the field's declared type.
 */
package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

/**
 * {@link GameGiftListActivity}.
 * @see butterknife.ButterKnife.Injector
 */
public class GameGiftListActivity$$ViewInjector<T extends GameGiftListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, R.id.mImgGameIcon, "field 'mImgGameIcon'"), R.id.mImgGameIcon, "field 'mImgGameIcon'");
    target.mContent = finder.castView(finder.findRequiredView(source, android.R.id.content, "field 'mContent'"), android.R.id.content, "field 'mContent'");
    target.main_container = finder.castView(finder.findRequiredView(source, R.id.main_container, "field 'main_container'"), R.id.main_container, "field 'main_container'");
    target.mTvGiftTypeCount = finder.castView(finder.findRequiredView(source, R.id.mTvGiftTypeCount, "field 'mTvGiftTypeCount'"), R.id.mTvGiftTypeCount, "field 'mTvGiftTypeCount'");
    target.mTvGameFocusCount = finder.castView(finder.findRequiredView(source, R.id.mTvGameFocusCount, "field 'mTvGameFocusCount'"), R.id.mTvGameFocusCount, "field 'mTvGameFocusCount'");
    View view;
    // One lookup serves both the field and the listener, which is why the description names the
    // field and method 'onClick' together.
    view = finder.findRequiredView(source, R.id.mBtnGameFocus, "field 'mBtnGameFocus' and method 'onClick'");
    target.mBtnGameFocus = finder.castView(view, R.id.mBtnGameFocus, "field 'mBtnGameFocus'");
    view.setOnClickListener(new BaseClickHolder(this, target));
    target.mTvGameType = finder.castView(finder.findRequiredView(source, R.id.mTvGameType, "field 'mTvGameType'"), R.id.mTvGameType, "field 'mTvGameType'");
    target.line = finder.castView(finder.findRequiredView(source, R.id.line, "field 'line'"), R.id.line, "field 'line'");
    target.mTvGameName = finder.castView(finder.findRequiredView(source, R.id.mTvGameName, "field 'mTvGameName'"), R.id.mTvGameName, "field 'mTvGameName'");
    target.mTvGameDesc = finder.castView(finder.findRequiredView(source, R.id.mTvGameDesc, "field 'mTvGameDesc'"), R.id.mTvGameDesc, "field 'mTvGameDesc'");
    // tv_game_news has no field, so the view is looked up only to attach the listener for
    // 'gameNews'.
    view = finder.findRequiredView(source, R.id.tv_game_news, "method 'gameNews'");
    view.setOnClickListener(new GameNewsClickHandler(this, target));
  }

  /**
   * Only the ten fields are nulled, and the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mImgGameIcon = null;
    target.mContent = null;
    target.main_container = null;
    target.mTvGiftTypeCount = null;
    target.mTvGameFocusCount = null;
    target.mBtnGameFocus = null;
    target.mTvGameType = null;
    target.line = null;
    target.mTvGameName = null;
    target.mTvGameDesc = null;
  }
}
