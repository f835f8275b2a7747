package com.miverix.lulu.ui.activity.guild;

import com.miverix.lulu.R;
import com.miverix.lulu.helper.GameSelectionHelper;

/**
 * Shows on the confirm button how many games are picked out of the limit.
 */
class SelectionChangeListener implements GameSelectionHelper.OnSelectChangeListener {

    private final SearchGame2JoinActivity activity;

    SelectionChangeListener(SearchGame2JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChange(int selectedCount) {
        activity.confirmBtn.setText("(" + selectedCount + "/" + activity.defaultLimit
                + activity.getString(R.string.tt_ok) + ")");
    }
}
