package com.prinetra.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's bottom tabs (each a RelativeLayout child, as in com.belvaro's TabLayout); a
 * hidden tab is taken out, so the tabs after it take the indices of the pages after it.
 */
public class TabLayout extends com.belvaro.lulu.widget.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideItem(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        removeViewAt(index);
        if (selectedIndex == index) {
            selectedIndex = -1;
        } else if (selectedIndex > index) {
            selectedIndex--;
        }
    }
}
