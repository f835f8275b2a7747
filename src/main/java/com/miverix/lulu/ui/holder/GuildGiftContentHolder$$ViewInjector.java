/*
 * Binds the seven views of a GuildGiftContentHolder, covering names, amounts, balance, times and
 * the game icon, when ButterKnife.inject runs, and releases them in reset.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GuildGiftContentHolder$$ViewInjector<T extends GuildGiftContentHolder> implements Injector<T> {
  /**
   * Lookups run one by one in this order, so the first id missing from the layout stops injection
   * with an error naming that field, and the fields after it stay unset.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    target.mTvGiftName = finder.castView(finder.findRequiredView(source, 2131362711, "field 'mTvGiftName'"), 2131362711, "field 'mTvGiftName'");
    target.mTvGetTime = finder.castView(finder.findRequiredView(source, 2131362715, "field 'mTvGetTime'"), 2131362715, "field 'mTvGetTime'");
    target.mTvGiftAmount = finder.castView(finder.findRequiredView(source, 2131362714, "field 'mTvGiftAmount'"), 2131362714, "field 'mTvGiftAmount'");
    target.mTvGameName = finder.castView(finder.findRequiredView(source, 2131362710, "field 'mTvGameName'"), 2131362710, "field 'mTvGameName'");
    target.mTvBalance = finder.castView(finder.findRequiredView(source, 2131362713, "field 'mTvBalance'"), 2131362713, "field 'mTvBalance'");
    target.mImgGameIcon = finder.castView(finder.findRequiredView(source, 2131362708, "field 'mImgGameIcon'"), 2131362708, "field 'mImgGameIcon'");
    target.mTvExpireTime = finder.castView(finder.findRequiredView(source, 2131362716, "field 'mTvExpireTime'"), 2131362716, "field 'mTvExpireTime'");
  }

  /**
   * Nulls all seven fields so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.mTvGiftName = null;
    target.mTvGetTime = null;
    target.mTvGiftAmount = null;
    target.mTvGameName = null;
    target.mTvBalance = null;
    target.mImgGameIcon = null;
    target.mTvExpireTime = null;
  }
}
