package com.miverix.lulu.ui.aty.gift;

import android.view.View;

import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.aty.sociaty.SociatyDetailsActivity;

/**
 * A guild tapped in GiftSociatyListActivity opens the guild's details (the row's tag is its id).
 */
class SociatyItemClickListener implements ItemClickPackage.ItemClickListener {

    private final GiftSociatyListActivity activity;

    SociatyItemClickListener(GiftSociatyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SociatyDetailsActivity.startActivity(activity, (String) view.getTag());
    }
}
