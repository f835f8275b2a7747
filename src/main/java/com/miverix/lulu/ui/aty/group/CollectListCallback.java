package com.miverix.lulu.ui.aty.group;

import android.view.View;

import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.adapters.GroupGapListAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;

/**
 * Checks or unchecks a tapped member on GroupGapStatusActivity, marking that a choice was made.
 */
class CollectListCallback implements ItemClickPackage.ItemClickListener {

    private final GroupGapStatusActivity activity;

    CollectListCallback(GroupGapStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        GroupGapListAdapter adapter = (GroupGapListAdapter) activity.adapter;
        Boolean checked = adapter.getCheckedItems().get(position);
        boolean nowChecked = checked == null || !checked;
        adapter.getCheckedItems().put(position, nowChecked);
        GroupJoin join = activity.joinList.get(position);
        join.setClick(nowChecked);
        // A member the server lists as gagged shows checked until it is unchecked here.
        if (!nowChecked) {
            join.setUser_gag("0");
        }
        activity.anySelected = true;
        adapter.notifyItemChanged(position);
    }
}
