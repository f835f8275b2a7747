/*
 * Connects SocietyOrdersFragment to its layout by finding the tabs and pager views and casting
 * them into the fragment's two fields. reset sets both fields back to null.
 */
package com.miverix.lulu.view.main.discover.function;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.PagerSlidingTabStrip;

public class SocietyOrdersFragment$$ViewInjector implements ButterKnife.Injector<SocietyOrdersFragment> {
  @Override public void inject(ButterKnife.Finder finder, final SocietyOrdersFragment target, Object source) {
    View view;
    // findRequiredView is the required lookup, and its last argument names the field for any error
    // message.
    view = finder.findRequiredView(source, R.id.tabs, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  @Override public void reset(SocietyOrdersFragment target) {
    target.pagerSlidingTabStrip = null;
    target.viewPager = null;
  }
}
