/*
 * Each tap flips the tapped position's entry in the adapter's checked map, which is keyed by list
 * position, and redraws only that row.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import com.miverix.lulu.ui.adapters.GroupInviteAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;

/**
 * Checks or unchecks a tapped friend on GroupInviteActivity.
 */
class CommentCallback implements ItemClickPackage.ItemClickListener {

    private final GroupInviteActivity activity;

    CommentCallback(GroupInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        GroupInviteAdapter adapter = (GroupInviteAdapter) activity.adapter;
        Boolean checked = adapter.getCheckedItems().get(position);
        // A position never tapped has no entry (null) and becomes checked; otherwise the stored
        // value is inverted.
        adapter.getCheckedItems().put(position, checked == null || !checked);
        adapter.notifyItemChanged(position);
    }
}
