package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls CommunityFragment.jumpToMygame when the view that CommunityFragment$$ViewInjector binds it to is clicked.
 */
class CommunityMygameClickListener extends DebouncingOnClickListener {

    private final CommunityFragment target;

    CommunityMygameClickListener(CommunityFragment$$ViewInjector<?> injector, CommunityFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.jumpToMygame();
    }
}
