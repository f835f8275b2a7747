/*
 * Opens the details of the guild tapped in SociatySearchActivityL's first grid.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.bean.Sociaty;
import com.miverix.lulu.ui.aty.sociaty.SociatyDetailsActivity;

/**
 * A guild tapped in SociatySearchActivityL's first grid opens the guild's details.
 */
class FirstResultClickListener implements AdapterView.OnItemClickListener {

    private final SociatySearchActivityL activity;

    FirstResultClickListener(SociatySearchActivityL activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes resultAdapter directly. The guild's numeric id is then
        // passed to SociatyDetailsActivity as a string.
        Sociaty sociaty = activity.resultAdapter.getItem(position);
        SociatyDetailsActivity.startActivity(activity, String.valueOf(sociaty.getSociaty_id()));
    }
}
