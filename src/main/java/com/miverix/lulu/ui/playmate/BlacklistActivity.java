/*
 * Lists the users on the chat blacklist and lets the user remove one through a long-press context
 * menu. loadBlackList asks HxContactsHelper for the list when the screen is created and on each
 * pull-to-refresh. Its callback clears and refills the adapter or shows an empty notice. Removal
 * asks EMContactManager to drop the id, then deletes the matching Member from the adapter, whose
 * backing list is blackList.
 */
package com.miverix.lulu.ui.playmate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.HxContactsHelper;
import com.miverix.lulu.util.MemberInfoUtils;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单页面
 * 
 */
public class BlacklistActivity extends BaseActivity
{

	private XListView listView;
	private BlackListAdapater adapter;
	/**
	 * ArrayAdapter works on the List it is given, so the adapter's clear, addAll and remove change
	 * this list, and getMemberById searches the adapter's current rows through it.
	 */
	private List<Member> blackList;

	public BlacklistActivity()
	{
		super(R.layout.activity_black_list);
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack("");
		setTitle("黑名单");

		listView = (XListView) findViewById(android.R.id.list);
		blackList = new ArrayList<Member>();
		adapter = new BlackListAdapater(this, blackList);
		listView.setXListViewListener(new XListView.IXListViewListener()
		{

			@Override
			public void onRefresh()
			{
				loadBlackList();

			}

			// Load-more does nothing, because the blacklist is always loaded whole.
			@Override
			public void onLoadMore()
			{

			}
		});
		listView.setAdapter(adapter);
		loadBlackList();
		// A long press on a row opens the menu built in onCreateContextMenu.
		registerForContextMenu(listView);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.remove_from_blacklist, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.remove)
		{
			// 黑名单移除操作
			String tobeRemoveUser = adapter.getItem(
					((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 1).getMember_id();

			// Called on the UI thread from the menu, so the adapter change in removeOutBlacklist
			// happens on that thread.
			removeOutBlacklist(tobeRemoveUser);
			return true;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * 移出黑名单
	 * 
	 * @param tobeRemoveUser
	 */
	void removeOutBlacklist(String tobeRemoveUser)
	{
		try
		{
			// 移出黑名单
			EMContactManager.getInstance().deleteUserFromBlackList(tobeRemoveUser);
			Member m = getMemberById(tobeRemoveUser);
			// The row is removed only when an id in the local list is equal; otherwise the screen
			// stays as it was until the next refresh.
			if (m != null)
				adapter.remove(m);
		}
		catch (EaseMobException e)
		{
			e.printStackTrace();
			// runOnUiThread makes the toast work whichever thread reaches this catch.
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					Util.showToast("移出失败");
				}
			});

		}

	}

	/**
	 * 获取本地人员
	 * 
	 * @param member_id
	 * @return
	 */
	private Member getMemberById(String member_id)
	{
		if (blackList != null)
		{

			for (Member m : blackList)
			{
				// Returns the first member whose id is equal, or null when none matches.
				if (m.getMember_id().equals(member_id))
				{
					return m;
				}
			}
		}
		return null;
	}

	public void back(View view)
	{
		finish();
	}

	/**
	 * 加载黑名单数据
	 */
	private void loadBlackList()
	{

		HxContactsHelper.getInstance(this).getBlackList(
				new HxContactsHelper.LoadContactsCallback<Member>()
				{

					@Override
					public void loadcontactsError(List<Member> contactList)
					{
						// On error the adapter is not cleared, but the same empty notice as an
						// empty success is shown.
						listView.stopRefresh();
						hideAll();
						showEmpty("您的人缘真好！");
					}

					@Override
					public void loadContactsSuccess(List<Member> contactList)
					{
						listView.stopRefresh();
						// Clearing first makes a refresh replace the rows instead of appending to
						// them.
						adapter.clear();
						hideAll();
						if (contactList != null && contactList.size() > 0)
							adapter.addAll(contactList);
						else
							showEmpty("您的人缘真好！");

					}
				});
	}

	/**
	 * adapter
	 * 
	 */
	private class BlackListAdapater extends ArrayAdapter<Member>
	{

		public BlackListAdapater(Context context, List<Member> blackList)
		{
			super(context, R.layout.row_contact, blackList);
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			Member member = getItem(position);

			// Recycled rows are reused, so every field is set below on each call.
			if (convertView == null)
			{
				convertView = View.inflate(getContext(), R.layout.row_contact, null);
			}

			TextView name = (TextView) convertView.findViewById(R.id.name);
			ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);

			name.setText(MemberInfoUtils.getMemberNickName(member));
			if (!TextUtils.isEmpty(member.getMember_photo()))
				ImageLoader.getInstance().displayImage(member.getMember_photo(), avatar);
			else
			{
				// A recycled row may still hold another member's picture, so an empty photo URL
				// resets it to the default avatar.
				avatar.setImageResource(R.drawable.default_avatar);
			}

			return convertView;
		}

	}

}
