package com.miverix.lulu.ui.frg.guild;

import android.view.View;

/**
 * SociatyJoinFragment's confirm dialog accepted: the guild named groupName is searched for.
 */
class ConfirmClickListener implements View.OnClickListener {

    private final SociatyJoinFragment fragment;
    private final String groupName;

    ConfirmClickListener(SociatyJoinFragment fragment, String groupName) {
        this.fragment = fragment;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {
        fragment.searchSociaty(groupName);
    }
}
