/*
 * Binds GuildGiftStatusHoloder's four view fields to views looked up by id in the source, and
 * wires the apply button's clicks to the holder's onClick. inject runs when the holder calls
 * ButterKnife.inject, and reset later sets the same four fields back to null. Each lookup uses
 * findRequiredView, so a layout that lacks any of these ids makes inject fail instead of leaving a
 * field null.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class GuildGiftStatusHoloder$$ViewInjector<T extends GuildGiftStatusHoloder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gift_icon, "field 'mGameIcon'");
        target.mGameIcon = finder.castView(view, R.id.iv_gift_icon, "field 'mGameIcon'");
        view = finder.findRequiredView(source, R.id.tv_gift_apply_time, "field 'mTvApplyTime'");
        target.mTvApplyTime = finder.castView(view, R.id.tv_gift_apply_time, "field 'mTvApplyTime'");
        // The button view is both stored in a field and given a click listener, so its description
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.btn_gift_status_apply, "field 'mBtnApply' and method 'onClick'");
        target.mBtnApply = finder.castView(view, R.id.btn_gift_status_apply, "field 'mBtnApply'");
        // target is final so that this anonymous listener can capture it. Each tap is forwarded to
        // the holder, which passes it on to its ButtonClickListener.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_gift_game_name, "field 'mTvGameName'");
        target.mTvGameName = finder.castView(view, R.id.tv_gift_game_name, "field 'mTvGameName'");
    }

    @Override
    public void reset(T target) {
        target.mGameIcon = null;
        target.mTvApplyTime = null;
        target.mBtnApply = null;
        target.mTvGameName = null;
    }
}
