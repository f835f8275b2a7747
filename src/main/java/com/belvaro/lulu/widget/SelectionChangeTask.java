/*
 * Runs on a TabLayout's behalf to pass the currently selected index, and the child view at that
 * index, to the layout's listener.
 */
package com.belvaro.lulu.widget;

/**
 * Tells a TabLayout's listener which tab is now selected.
 */
class SelectionChangeTask implements Runnable {

    private final TabLayout tabLayout;

    SelectionChangeTask(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void run() {
        int index = tabLayout.getSelectedIndex();
        // With no listener set, the task does nothing.
        if (tabLayout.listener != null) {
            tabLayout.listener.onSelectedIndexChanged(tabLayout.getChildAt(index), index);
        }
    }
}
