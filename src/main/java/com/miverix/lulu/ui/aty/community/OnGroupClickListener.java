package com.miverix.lulu.ui.aty.community;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * A tap on a forum area opens or closes it; the area's flag follows, as its arrow reads it.
 */
class OnGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private final ForumActivity activity;

    OnGroupClickListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        activity.adapter.getGroups().get(groupPosition).isExpand = !parent.isGroupExpanded(groupPosition);
        return false;
    }
}
