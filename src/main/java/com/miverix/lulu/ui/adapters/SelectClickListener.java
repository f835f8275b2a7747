package com.miverix.lulu.ui.adapters;

import android.view.View;
import android.widget.CheckBox;

/**
 * Records the picked state of one app row when its check box is tapped, so getSelectedApps
 * returns it and a rebound row shows it.
 */
class SelectClickListener implements View.OnClickListener {

    private final ApplicationInfoAdapter adapter;
    private final int position;

    SelectClickListener(ApplicationInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean checked = ((CheckBox) v).isChecked();
        adapter.checkedStates.put(position, checked);
        adapter.appList.get(position).setSelect(checked);
    }
}
