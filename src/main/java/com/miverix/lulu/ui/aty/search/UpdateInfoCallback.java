/*
 * A click handler, not a request callback: it sets the search box's text to empty and does nothing
 * else.
 */
package com.miverix.lulu.ui.aty.search;

import android.view.View;

/**
 * SociatySearchActivityL's clear icon: empties the search box.
 */
class UpdateInfoCallback implements View.OnClickListener {

    private final SociatySearchActivityL activity;

    UpdateInfoCallback(SociatySearchActivityL activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchContent.setText("");
    }
}
