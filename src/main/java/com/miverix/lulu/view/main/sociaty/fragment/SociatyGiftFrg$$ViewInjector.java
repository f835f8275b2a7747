/*
 * Looks up the tabs and pager views from the source and assigns them to mTabStrip and mViewPager.
 * findRequiredView fails if either id is absent, and reset sets both fields back to null.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.yl.lib.widget.PagerSlidingTabStrip;
import com.miverix.lulu.R;

public class SociatyGiftFrg$$ViewInjector implements ButterKnife.Injector<SociatyGiftFrg> {
  @Override public void inject(ButterKnife.Finder finder, final SociatyGiftFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabStrip'");
    target.mTabStrip = (PagerSlidingTabStrip) view;

    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  @Override public void reset(SociatyGiftFrg target) {
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
