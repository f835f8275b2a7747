/*
 * Lists the guilds another member belongs to, from a serialized list passed under MEMBER_GUILD,
 * and opens guild details when a row is tapped. The adapter receives every chat group known to
 * EMGroupManager together with the guild list.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGuildListAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ui.base.BaseActivity;

import java.util.List;

public class MemberGuildActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private static final int LIMIT = 20;
	private ListView mListView;
	private List<Guild> mList;
	private MyGuildListAdapter mAdapter;
	
	public static final String MEMBER_GUILD = "MEMBER_GUILD";
	public MemberGuildActivity() {
		super(R.layout.activity_member_guild_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		setTitle("TA的公会");
		setBack("");
	}

	private void init() {
		mListView = (ListView) findViewById(android.R.id.list);
		mListView.setOnItemClickListener(this);
		final Intent intent = getIntent();
		// Requires intent extras; a missing MEMBER_GUILD key yields null and the empty notice.
		mList = (List<Guild>) intent.getExtras().getSerializable(MEMBER_GUILD);
		mAdapter = new MyGuildListAdapter(this, mList, EMGroupManager.getInstance().getAllGroups());
		mListView.setAdapter(mAdapter);
		if (mList == null || mList.size() == 0) {
			showEmpty("没有加入公会=_=!");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position indexes mList directly, since no header views are added to this list.
		final Guild guild = mList.get(position);
		final Intent intent = new Intent(this, GuildDetailActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putString("sociaty_id", guild.getSociaty_id());
		// member_verify is forwarded unchanged from the list entry along with the guild id.
		bundle.putString("member_verify", guild.getMember_verify());
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
