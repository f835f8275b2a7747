package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMemberSettingActivity;

/**
 * While members are being picked a tap checks or unchecks the row; otherwise it opens the
 * member's actions (request 111), as the viewer's and the member's levels allow.
 */
class MemberItemClickListener implements AdapterView.OnItemClickListener {

    private final MemberListActivity activity;

    MemberItemClickListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Member member = (Member) parent.getItemAtPosition(position);
        if (member == null) {
            return;
        }
        if (MemberListActivity.inviteMode) {
            activity.memberAdapter.toggle(member);
            return;
        }
        activity.selectedMember = member;
        Intent intent = new Intent(activity, DialogGroupMemberSettingActivity.class);
        intent.putExtra("MEMBER_LEVEL", activity.memberLevel);
        intent.putExtra("ITEM_MEMBER_LEVEL", member.getMember_level());
        intent.putExtra("GROUP_TYPE", activity.isDiscussGroup ? "1" : "0");
        activity.startActivityForResult(intent, 111);
    }
}
