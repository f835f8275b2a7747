/*
 * Toggles the tapped position in the adapter's checked-state map (a position never tapped reads
 * null and becomes checked), redraws that row, then relabels the OK button from the adapter's
 * current selection.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.adapters.RemoveMemberAdapter;

/**
 * Checks or unchecks a tapped member on GroupRemoveUserActivity; the OK button counts the
 * members picked.
 */
class RemoveUserSelectListener implements ItemClickPackage.ItemClickListener {

    private final GroupRemoveUserActivity activity;

    RemoveUserSelectListener(GroupRemoveUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        RemoveMemberAdapter adapter = (RemoveMemberAdapter) activity.adapter;
        Boolean checked = adapter.getCheckedStates().get(position);
        adapter.getCheckedStates().put(position, checked == null || !checked);
        adapter.notifyItemChanged(position);
        int count = adapter.getSelectedItems().size();
        // The count is read after the toggle; with 3 picked the label shows the count in
        // parentheses, and with 0 it shows the bare label.
        activity.mBtnOK.setText(count == 0 ? "确定" : "确定(" + count + ")");
    }
}
