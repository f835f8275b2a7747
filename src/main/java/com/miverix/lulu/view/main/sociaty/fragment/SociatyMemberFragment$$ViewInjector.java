/*
 * Binds the member screen's tab strip and view pager, found by the ids tabs and pager, into the
 * fragment's fields. Both lookups are required. reset nulls both fields so the fragment stops
 * pointing at those views.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.PagerSlidingTabStrip;

public class SociatyMemberFragment$$ViewInjector implements ButterKnife.Injector<SociatyMemberFragment> {
    @Override public void inject(ButterKnife.Finder finder, final SociatyMemberFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTableStrip'");
        target.mTableStrip = (PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
    }

    @Override public void reset(SociatyMemberFragment target) {
        target.mTableStrip = null;
        target.mViewPager = null;
    }
}
