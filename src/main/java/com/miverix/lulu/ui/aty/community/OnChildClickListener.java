package com.miverix.lulu.ui.aty.community;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * An area's one child row holds the list of its forums, whose own rows take the taps; the row
 * itself does nothing.
 */
class OnChildClickListener implements ExpandableListView.OnChildClickListener {

    private final ForumActivity activity;

    OnChildClickListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }
}
