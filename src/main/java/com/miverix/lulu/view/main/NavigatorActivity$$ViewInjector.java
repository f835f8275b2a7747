/*
 * Binds four views of a NavigatorActivity onto its fields and clears them again. The views are
 * found by id through ButterKnife's Finder. inject uses findRequiredView, so every id must be
 * present in the source, and the text it passes names the field being filled. reset sets the same
 * four fields back to null.
 */
package com.miverix.lulu.view.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;
import com.miverix.lulu.widget.TabLNavLayout;

public class NavigatorActivity$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.NavigatorActivity> {
    @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.NavigatorActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guide_frame_layout, "field 'mGuideLayout'");
        // Each lookup result is cast to the field's type, so the element with that id must be that
        // view class.
        target.mGuideLayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tab_bottom, "field 'mTabBottom'");
        target.mTabBottom = (TabLNavLayout) view;
        view = finder.findRequiredView(source, R.id.tab_unread_msg_notify, "field 'mUnreadCount'");
        target.mUnreadCount = (TextView) view;
    }

    @Override public void reset(com.miverix.lulu.view.main.NavigatorActivity target) {
        target.mGuideLayout = null;
        target.viewPager = null;
        target.mTabBottom = null;
        target.mUnreadCount = null;
    }
}
