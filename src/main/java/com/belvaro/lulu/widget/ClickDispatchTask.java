package com.belvaro.lulu.widget;

import android.view.View;

/**
 * Selects the tab that was tapped, after the touch that tapped it has been handled.
 */
class ClickDispatchTask implements Runnable {

    private final TabLayout tabLayout;
    private final View tab;

    ClickDispatchTask(TabLayout tabLayout, View tab) {
        this.tabLayout = tabLayout;
        this.tab = tab;
    }

    @Override
    public void run() {
        tabLayout.setSelectedIndex(tabLayout.indexOfChild(tab));
    }
}
