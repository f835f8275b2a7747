package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The admin menu: 0 opens the same group's list in invite mode, 1 turns on removal, where the
 * checked members are removed by the confirm button.
 */
class MemberMenuItemListener implements AdapterView.OnItemClickListener {

    private final MemberListActivity activity;

    MemberMenuItemListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(activity, MemberListActivity.class);
            intent.putExtras(activity.getIntent());
            intent.putExtra(MemberListActivity.MEMBER_OPTION_KEY, MemberListActivity.INVITE_ACTION_KEY);
            activity.startActivity(intent);
        } else {
            activity.inDeleteMode = true;
            MemberListActivity.inviteMode = true;
            activity.buttonGroup.setVisibility(View.VISIBLE);
            activity.memberAdapter.notifyDataSetChanged();
        }
    }
}
