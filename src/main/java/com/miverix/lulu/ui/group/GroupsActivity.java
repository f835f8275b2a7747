/*
 * Fills the list once in onCreate from EMGroupManager's groups through FloatGroupAdapter.
 * onItemClick reads the tapped EMGroup back through the list and starts ChatActivity for it.
 */
package com.miverix.lulu.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.FloatGroupAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.message.ChatActivity;

/**
 * The user's chat groups (the playmate list's groups entry); a row opens the group's chat.
 */
public class GroupsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groups);
		setBack("");
		setTitle(getString(R.string.olda_groups_title));
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new FloatGroupAdapter(this, EMGroupManager.getInstance().getAllGroups()));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition asks the adapter, whose items are taken to be EMGroup objects here.
		EMGroup group = (EMGroup) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, ChatActivity.class);
		// chatType 2 is the group value, the same one MemberInfoWindow checks to show a group;
		// groupId and groupName tell the chat screen which group it is for.
		intent.putExtra("chatType", 2);
		intent.putExtra("groupId", group.getGroupId());
		intent.putExtra("groupName", group.getGroupName());
		startActivity(intent);
	}
}
