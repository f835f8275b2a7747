/*
 * Turns a tap in DialogGroupMemberSettingActivity's list into that activity's result: the tapped
 * row's item id goes back under "ACTION" with RESULT_OK, and the dialog closes.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.ui.adapters.PermissionAdapter;

/**
 * The action picked in DialogGroupMemberSettingActivity goes back to the member list as the
 * result's "ACTION" code.
 */
class GroupSettingItemClickListener implements AdapterView.OnItemClickListener {

    private final DialogGroupMemberSettingActivity activity;
    private final PermissionAdapter adapter;

    GroupSettingItemClickListener(DialogGroupMemberSettingActivity activity, PermissionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The adapter's item id, not the row position, is the action code, and the cast from long
        // to int keeps only its low 32 bits.
        data.putExtra("ACTION", (int) adapter.getItemId(position));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
