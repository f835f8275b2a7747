package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls CommunityFragment.jumpToGameSociaty when the view that CommunityFragment$$ViewInjector binds it to is clicked.
 */
class CommunityGameSociatyClickListener extends DebouncingOnClickListener {

    private final CommunityFragment target;

    CommunityGameSociatyClickListener(CommunityFragment$$ViewInjector<?> injector, CommunityFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.jumpToGameSociaty();
    }
}
