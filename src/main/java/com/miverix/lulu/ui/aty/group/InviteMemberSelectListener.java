/*
 * The adapter keeps the checked state and flips it in toggle; this listener only passes on the
 * tapped position and has that single row redrawn so its check mark updates.
 */
package com.miverix.lulu.ui.aty.group;

import android.view.View;

import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.adapters.SociatyInviteAdapter;

/**
 * Checks or unchecks a tapped guild member on InviteGuildMemberActivity.
 */
class InviteMemberSelectListener implements ItemClickPackage.ItemClickListener {

    private final InviteGuildMemberActivity activity;

    InviteMemberSelectListener(InviteGuildMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SociatyInviteAdapter adapter = (SociatyInviteAdapter) activity.adapter;
        adapter.toggle(position);
        adapter.notifyItemChanged(position);
    }
}
