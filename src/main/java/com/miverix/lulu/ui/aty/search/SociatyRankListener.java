package com.miverix.lulu.ui.aty.search;

import android.view.View;

import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.aty.sociaty.SociatyDetailsActivity;

/**
 * A tapped guild row of SearchSociatyActivity opens the guild's details (the row's tag is its id).
 */
class SociatyRankListener implements ItemClickPackage.ItemClickListener {

    private final SearchSociatyActivity activity;

    SociatyRankListener(SearchSociatyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SociatyDetailsActivity.startActivity(activity, (String) view.getTag());
    }
}
