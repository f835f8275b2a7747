package com.miverix.lulu.ui.aty.search;

import android.view.View;

import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.aty.sociaty.SociatyDetailsActivity;

/**
 * A tapped guild row of SociatySearchActivity opens the guild's details (the row's tag is its id).
 */
class SociatyItemListener implements ItemClickPackage.ItemClickListener {

    private final SociatySearchActivity activity;

    SociatyItemListener(SociatySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SociatyDetailsActivity.startActivity(activity, (String) view.getTag());
    }
}
