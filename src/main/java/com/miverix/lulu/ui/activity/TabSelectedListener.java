package com.miverix.lulu.ui.activity;

import android.view.View;

import com.belvaro.lulu.widget.OnSelectedIndexChangedListener;

/**
 * A tab of the main screen tapped: its page is shown.
 */
class TabSelectedListener implements OnSelectedIndexChangedListener {

    private final MainActivity activity;

    TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedIndexChanged(View view, int selectedIndex) {
        activity.tabIndex = selectedIndex;
        activity.setCurrentTab(selectedIndex);
    }
}
