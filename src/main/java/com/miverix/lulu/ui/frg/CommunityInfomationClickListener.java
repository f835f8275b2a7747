package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls CommunityFragment.jumpToInfomation when the view that CommunityFragment$$ViewInjector binds it to is clicked.
 */
class CommunityInfomationClickListener extends DebouncingOnClickListener {

    private final CommunityFragment target;

    CommunityInfomationClickListener(CommunityFragment$$ViewInjector<?> injector, CommunityFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.jumpToInfomation();
    }
}
