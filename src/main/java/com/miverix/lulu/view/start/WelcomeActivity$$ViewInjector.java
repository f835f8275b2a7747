/*
 * Binds WelcomeActivity's views from a source: inject looks up each required id, casts the view
 * into the matching target field and wires the customer-mode view to EntryListen through a
 * debouncing click listener; reset clears the four view fields.
 */
package com.miverix.lulu.view.start;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class WelcomeActivity$$ViewInjector implements ButterKnife.Injector<WelcomeActivity> {
  @Override public void inject(ButterKnife.Finder finder, final WelcomeActivity target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent, so a missing view
    // is reported by its field name.
    view = finder.findRequiredView(source, R.id.launch_vp, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.launch_ll_dot, "field 'launch_ll_dot'");
    target.launch_ll_dot = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.launch_first_view, "field 'launch_first_view'");
    target.launch_first_view = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.launch_iv_view, "field 'launch_iv_view'");
    target.launch_iv_view = (SimpleDraweeView) view;
    // Only a listener is attached here; this view is not kept in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.launch_Tv_Customer_Mode, "method 'EntryListen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.EntryListen();
        }
      });
  }

  @Override public void reset(WelcomeActivity target) {
    target.viewPager = null;
    target.launch_ll_dot = null;
    target.launch_first_view = null;
    target.launch_iv_view = null;
  }
}
