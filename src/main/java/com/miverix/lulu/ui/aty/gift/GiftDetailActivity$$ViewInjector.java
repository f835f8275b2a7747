/*
 * Binds GiftDetailActivity's eleven view fields from a layout source and attaches click listeners
 * to the note text and the get-gift button; reset nulls those fields again. Every lookup is
 * required, so a layout missing any of these ids stops injection with an error naming the field or
 * method. Several field names differ from their ids; for example, mTvGiftContent comes from
 * tv_gift_des.
 */
package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

/**
 * {@link GiftDetailActivity}.
 * @see butterknife.ButterKnife.Injector
 */
public class GiftDetailActivity$$ViewInjector<T extends GiftDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvGiftPublishTime = finder.castView(finder.findRequiredView(source, R.id.tv_gift_publish_time, "field 'mTvGiftPublishTime'"), R.id.tv_gift_publish_time, "field 'mTvGiftPublishTime'");
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, R.id.img_gameIcon, "field 'mImgGameIcon'"), R.id.img_gameIcon, "field 'mImgGameIcon'");
    View view;
    // A single lookup both stores the note view as mNote and gives it the listener for
    // 'connectLuSister'.
    view = finder.findRequiredView(source, R.id.tv_note, "field 'mNote' and method 'connectLuSister'");
    target.mNote = finder.castView(view, R.id.tv_note, "field 'mNote'");
    view.setOnClickListener(new ConnectLuSisterHandler(this, target));
    target.mTvGiftName = finder.castView(finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'"), R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftContent = finder.castView(finder.findRequiredView(source, R.id.tv_gift_des, "field 'mTvGiftContent'"), R.id.tv_gift_des, "field 'mTvGiftContent'");
    // Uses the app's own R.id.content, whereas the game list screen binds android.R.id.content.
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
    target.mTvGiftEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_gift_end_time, "field 'mTvGiftEndTime'"), R.id.tv_gift_end_time, "field 'mTvGiftEndTime'");
    // Follows the same pattern as the note: one lookup feeds mBtnGetGift and the 'getKey'
    // listener.
    view = finder.findRequiredView(source, R.id.btn_get_gift, "field 'mBtnGetGift' and method 'getKey'");
    target.mBtnGetGift = finder.castView(view, R.id.btn_get_gift, "field 'mBtnGetGift'");
    view.setOnClickListener(new GetKeyClickHandler(this, target));
    target.mTvGiftUse = finder.castView(finder.findRequiredView(source, R.id.tv_gift_use, "field 'mTvGiftUse'"), R.id.tv_gift_use, "field 'mTvGiftUse'");
    target.mCost = finder.castView(finder.findRequiredView(source, R.id.tv_cost, "field 'mCost'"), R.id.tv_cost, "field 'mCost'");
    target.mTvGiftBalance = finder.castView(finder.findRequiredView(source, R.id.tv_gift_balance, "field 'mTvGiftBalance'"), R.id.tv_gift_balance, "field 'mTvGiftBalance'");
  }

  /**
   * Listeners attached in inject are left on their views.
   */
  @Override public void reset(T target) {
    target.mTvGiftPublishTime = null;
    target.mImgGameIcon = null;
    target.mNote = null;
    target.mTvGiftName = null;
    target.mTvGiftContent = null;
    target.mContent = null;
    target.mTvGiftEndTime = null;
    target.mBtnGetGift = null;
    target.mTvGiftUse = null;
    target.mCost = null;
    target.mTvGiftBalance = null;
  }
}
