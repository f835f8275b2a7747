/*
 * Binds the ten required views of GuildGiftDetailActivity by numeric id and casts each to its
 * field type. It wires mBtnGetGift so that a tap calls the activity's getKey through a debouncing
 * listener. reset sets every bound field back to null, so the activity keeps no view references
 * afterwards.
 */
package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class GuildGiftDetailActivity$$ViewInjector<T extends GuildGiftDetailActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        target.mTvGiftPublishTime = finder.castView(finder.findRequiredView(
            source, 2131362032, "field 'mTvGiftPublishTime'"), 2131362032, "field 'mTvGiftPublishTime'");
        target.mTvGiftBalance = finder.castView(finder.findRequiredView(
            source, 2131362029, "field 'mTvGiftBalance'"), 2131362029, "field 'mTvGiftBalance'");
        target.mTvGiftUse = finder.castView(finder.findRequiredView(
            source, 2131362034, "field 'mTvGiftUse'"), 2131362034, "field 'mTvGiftUse'");
        target.mTvGiftName = finder.castView(finder.findRequiredView(
            source, 2131362028, "field 'mTvGiftName'"), 2131362028, "field 'mTvGiftName'");
        target.note = finder.castView(finder.findRequiredView(
            source, 2131362035, "field 'note'"), 2131362035, "field 'note'");
        View view;
        // findRequiredView fails with this description when the id is missing from the source, so
        // the message names both the field and the getKey binding that depend on it.
        view = finder.findRequiredView(source, 2131362036, "field 'mBtnGetGift' and method 'getKey'");
        target.mBtnGetGift = finder.castView(view, 2131362036, "field 'mBtnGetGift'");
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap calls
        // getKey, and so sends a receive request, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getKey(p0);
            }
        });
        target.mContent = finder.castView(finder.findRequiredView(
            source, 2131362026, "field 'mContent'"), 2131362026, "field 'mContent'");
        target.mCost = finder.castView(finder.findRequiredView(
            source, 2131362030, "field 'mCost'"), 2131362030, "field 'mCost'");
        target.mImgGameIcon = finder.castView(finder.findRequiredView(
            source, 2131362027, "field 'mImgGameIcon'"), 2131362027, "field 'mImgGameIcon'");
        target.mTvGiftContent = finder.castView(finder.findRequiredView(
            source, 2131362031, "field 'mTvGiftContent'"), 2131362031, "field 'mTvGiftContent'");
    }

    @Override public void reset(T target) {
        target.mTvGiftPublishTime = null;
        target.mTvGiftBalance = null;
        target.mTvGiftUse = null;
        target.mTvGiftName = null;
        target.note = null;
        target.mBtnGetGift = null;
        target.mContent = null;
        target.mCost = null;
        target.mImgGameIcon = null;
        target.mTvGiftContent = null;
    }
}
