/*
 * Builds the pick list from the app's contact map, skipping the three special entries and the
 * group's current members. It keeps each shown contact's user name in usernames at the same index
 * as its label in the adapter. onClick turns the list's checked positions back into user names
 * through that shared index and ends the screen with them. If the group is not found, only the
 * special entries are skipped.
 */
package com.miverix.lulu.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks contacts to add to the group "groupId": the contacts not yet in it, by nick; Save returns
 * the picked user names as "newmembers".
 */
public class GroupPickContactsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Entry i is the user name of list row i; onClick relies on this alignment.
	 */
	private final List<String> usernames = new ArrayList<String>();
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_pick_contacts);
		setBack("");
		EMGroup group = EMGroupManager.getInstance().getGroup(getIntent().getStringExtra("groupId"));
		List<String> skipped = new ArrayList<String>(Arrays.asList(Constants.NEW_FRIENDS_USERNAME,
				Constants.GROUP_USERNAME, Constants.BLACKLIST));
		if (group != null) {
			skipped.addAll(group.getMembers());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice);
		for (User user : LuluApplication.getInstance().getContactList().values()) {
			if (!skipped.contains(user.getUsername())) {
				usernames.add(user.getUsername());
				// A contact without a nick is shown by its user name.
				adapter.add(user.getNick() != null ? user.getNick() : user.getUsername());
			}
		}
		listView = (ListView) findViewById(R.id.list);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(adapter);
		setRightText(getString(R.string.save), this);
	}

	@Override
	public void onClick(View v) {
		List<String> picked = new ArrayList<String>();
		SparseBooleanArray checked = listView.getCheckedItemPositions();
		// Looping over usernames keeps each index inside the list's rows, and a row never checked
		// reads false.
		for (int i = 0; i < usernames.size(); i++) {
			if (checked.get(i)) {
				picked.add(usernames.get(i));
			}
		}
		setResult(RESULT_OK, new Intent().putExtra("newmembers", picked.toArray(new String[picked.size()])));
		finish();
	}
}
