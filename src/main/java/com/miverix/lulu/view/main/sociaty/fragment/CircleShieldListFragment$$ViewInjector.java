/*
 * Binds CircleShieldListFragment's views and click handlers through ButterKnife's Injector
 * interface. inject first runs the base pull-refresh fragment's injector, then finds the bottom
 * bar and two buttons in the source view. It stores the bar in target.bottom_choose and routes
 * clicks on the buttons to Cancel and DeleteShield through debouncing listeners. reset undoes the
 * base binding and clears the field.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miverix.lulu.R;

public class CircleShieldListFragment$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.sociaty.fragment.CircleShieldListFragment> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.sociaty.fragment.CircleShieldListFragment target, Object source) {
    // Running the base injector first fills the fields inherited from AbsPullRefreshFragment, such
    // as the list view, before this class binds its own.
    new com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector().inject(finder, target, source);
    View view;
    // findRequiredView throws if the id is not in the layout. The quoted text names the binding in
    // that error.
    view = finder.findRequiredView(source, R.id.bottom_choose, "field 'bottom_choose'");
    target.bottom_choose = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'Cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
                target.Cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_shield, "method 'DeleteShield'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
                target.DeleteShield();
      }
    });
  }

  @Override public void reset(com.miverix.lulu.view.main.sociaty.fragment.CircleShieldListFragment target) {
    new com.miverix.lulu.view.base.AbsPullRefreshFragment$$ViewInjector().reset(target);
    // Only the field is cleared here. The click listeners stay attached to their views.
    target.bottom_choose = null;
  }
}
