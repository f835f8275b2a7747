/*
 * Fills the four view fields of a DialogGiftKeyActivity from source. Clicks on both buttons go to
 * the single onClick(View) handler, which receives the clicked view so it can switch on its id.
 * Each lookup throws if its view is missing, and castView converts the view to the field's
 * declared type. reset nulls all four fields so the activity stops holding the views.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogGiftKeyActivity$$ViewInjector<T extends DialogGiftKeyActivity> implements Injector<T> {
    /**
     * target is final because the anonymous listeners capture it and call it after inject returns.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362040, "field 'mTvGiftKey'");
        target.mTvGiftKey = finder.castView(view, 2131362040, "field 'mTvGiftKey'");
        // One lookup serves both the field and the listener, so the copy button's view is fetched
        // only once.
        view = finder.findRequiredView(source, 2131362041, "field 'mBtnCopy' and method 'onClick'");
        target.mBtnCopy = finder.castView(view, 2131362041, "field 'mBtnCopy'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, 2131362039, "field 'luckyTv'");
        target.luckyTv = finder.castView(view, 2131362039, "field 'luckyTv'");
        view = finder.findRequiredView(source, 2131362042, "field 'mBtnClose' and method 'onClick'");
        target.mBtnClose = finder.castView(view, 2131362042, "field 'mBtnClose'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
    }

    @Override public void reset(T target) {
        target.mTvGiftKey = null;
        target.mBtnCopy = null;
        target.luckyTv = null;
        target.mBtnClose = null;
    }
}
