package com.belvaro.lulu.widget;

import android.view.View;

/**
 * Told which tab of a TabLayout became selected.
 */
public interface OnSelectedIndexChangedListener {
    void onSelectedIndexChanged(View view, int selectedIndex);
}
