/*
 * Binds DialogBuyChance's views: inject looks up two text views by numeric id and stores them in
 * the target's oneChanceTv and moreChanceTv fields, then attaches click listeners that route four
 * more views to closeWindow, buyOneChance, buyChance and buyMoreChance. Each listener is a
 * DebouncingOnClickListener, so a burst of taps delivered together runs the target method once.
 * reset clears only the two fields and leaves the listeners on their views.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class DialogBuyChance$$ViewInjector<T extends DialogBuyChance> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      // findRequiredView stops inject with an error quoting the description string when the id is
      // absent, so inject never returns with these fields left null.
      view = finder.findRequiredView(source, 2131363032, "field 'oneChanceTv'");
      target.oneChanceTv = finder.castView(view, 2131363032, "field 'oneChanceTv'");
      view = finder.findRequiredView(source, 2131363034, "field 'moreChanceTv'");
      target.moreChanceTv = finder.castView(view, 2131363034, "field 'moreChanceTv'");
      view = finder.findRequiredView(source, 2131363030, "method 'closeWindow'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.closeWindow();
          }
        });
      view = finder.findRequiredView(source, 2131363031, "method 'buyOneChance'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.buyOneChance();
          }
        });
      view = finder.findRequiredView(source, 2131363035, "method 'buyChance'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.buyChance();
          }
        });
      view = finder.findRequiredView(source, 2131363033, "method 'buyMoreChance'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.buyMoreChance();
          }
        });
    }

    @Override public void reset(T target) {
      target.oneChanceTv = null;
      target.moreChanceTv = null;
    }
}
