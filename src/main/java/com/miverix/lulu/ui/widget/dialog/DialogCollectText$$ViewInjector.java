/*
 * Binds DialogCollectText's views: a recharge text view, a tips text view and the collect grid
 * view go into the target's fields, and two more views get debouncing click listeners that call
 * closeWindow and recharge. The target's loadCollectList sets an adapter on mCollectGv, so it
 * depends on inject having filled that field first.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogCollectText$$ViewInjector<T extends DialogCollectText> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      // Each lookup fails with an error naming the field if the layout lacks that id.
      view = finder.findRequiredView(source, 2131362990, "field 'mCanRechargeTv'");
      target.mCanRechargeTv = finder.castView(view, 2131362990, "field 'mCanRechargeTv'");
      view = finder.findRequiredView(source, 2131362989, "field 'mCanReChargeTips'");
      target.mCanReChargeTips = finder.castView(view, 2131362989, "field 'mCanReChargeTips'");
      view = finder.findRequiredView(source, 2131362988, "field 'mCollectGv'");
      target.mCollectGv = finder.castView(view, 2131362988, "field 'mCollectGv'");
      view = finder.findRequiredView(source, 2131362987, "method 'closeWindow'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.closeWindow();
          }
        });
      view = finder.findRequiredView(source, 2131362991, "method 'recharge'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.recharge();
          }
        });
    }

    /**
     * Only the three fields are cleared, and the click listeners stay attached.
     */
    @Override public void reset(T target) {
      target.mCanRechargeTv = null;
      target.mCanReChargeTips = null;
      target.mCollectGv = null;
    }
}
