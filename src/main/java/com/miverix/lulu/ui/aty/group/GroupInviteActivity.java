/*
 * Lets the user pick friends from the local user table and invite them to a guild's group.
 * onCreate reads GUILD_ID and GROUP_NAME from the extras, fills userList from the database, sets
 * the title and hooks up CommentCallback on the adapter. okClick joins the checked users' ids and,
 * when both the guild id and that string are non-empty, sends one invite request whose message
 * carries the group name. A refresh only redraws the list, and load-more does nothing.
 */
package com.miverix.lulu.ui.aty.group;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.PinyinUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupRequestBean;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_User;
import com.miverix.lulu.ui.adapters.GroupInviteAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ContextLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于邀请好友加入群组
 */
public class GroupInviteActivity extends BaseRecyclerViewActivity {

	@InjectView(R.id.base_container)
	protected LinearLayout mainContainer;
	private List<DB_User> userList = new ArrayList<>();
	private String guildId;
	/** 群组名称 */
	private String groupName;

	@Override
	protected RecyclerView.Adapter createAdapter() {
		return newAdapter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras returns null when the intent carries no extras, so the caller must pass at
		// least one or the next line throws.
		Bundle bundle = getIntent().getExtras();
		guildId = bundle.getString("GUILD_ID");
		groupName = bundle.getString("GROUP_NAME");
		loadFriends();
		TitleBarManager.getInstance().setTitle(mainContainer, "邀请好友加入");
		((GroupInviteAdapter) adapter).setOnItemCheckedListener(new CommentCallback(this));
	}

	@OnClick(R.id.group_cancel)
	public void cancelClick() {
		onBackPressed();
	}

	@OnClick(R.id.group_ok)
	public void okClick() {
		String checked = ContextLayoutManager.getInstance().joinUserIds(((GroupInviteAdapter) adapter).getCheckedList());

		// checked must be non-null, since isEmpty is called on it. An empty guild id or an empty
		// selection returns without sending a request.
		if (TextUtils.isEmpty(guildId) || checked.isEmpty()) {
			return;
		}
		inviteUser(checked);
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_multi_user_selector;
	}

	protected GroupInviteAdapter newAdapter() {
		return new GroupInviteAdapter(mContext, userList);
	}

	@Override
	protected RefreshMode2 getRefreshMode() {
		return RefreshMode2.NeedRefrsh;
	}

	/**
	 * A pull-to-refresh redraws the current list without rereading the database.
	 */
	@Override
	protected void loadData() {
		((GroupInviteAdapter) adapter).notifyDataSetChanged();
	}

	@Override
	protected void loadMore(int page, int maxPage, int totalCount) {

	}

	private void loadFriends() {
		List<DB_User> tempList = DBHelper.getInstance(mContext).getObjList(DB_User.class);
		userList.clear();

		if (tempList != null && tempList.size() > 0) {
			for (int i = 0; i < tempList.size(); i++) {
				DB_User dbUser = tempList.get(i);
				// The header is the first letter, kept in its case, only for ASCII a–z (97–122) or
				// A–Z (65–90). For example, a first letter of 'm' gives "m", while '3' or any
				// other character gives "#".
				char firstLetter = PinyinUtils.getInstance().getFirstLetter(tempList.get(i).getNick());
				if ((firstLetter >= 97 && firstLetter <= 122) || (firstLetter >= 65 && firstLetter <= 90)) {
					dbUser.setHeader(String.valueOf(firstLetter));
				} else {
					dbUser.setHeader(String.valueOf("#"));
				}

				// Only ids shorter than 10 characters are listed: "123456789" is kept and
				// "1234567890" is dropped. A null id would throw here.
				if (dbUser.getUserId().length() < 10) {
					userList.add(dbUser);
				}
			}
		}
		// Sorted by DB_User's own ordering, which Collections.sort requires it to have; then the
		// adapter's checks are reset before it redraws.
		Collections.sort(userList);
		((GroupInviteAdapter) adapter).resetChecked();
		((GroupInviteAdapter) adapter).notifyDataSetChanged();

	}

	private void inviteUser(String ids) {
		// Checked again here, so a direct call with an empty string sends nothing.
		if (!TextUtils.isEmpty(ids)) {
			GroupRequestBean request = new GroupRequestBean();
			request.setMember_id(String.valueOf(userId));
			request.setOther_id(ids);
			request.setSociaty_id(guildId);
			request.setMessage("邀请你加入 :" + groupName);
			ContextLayoutManager.getInstance().requestInviteFriends(mContext, request, 0, new CommentItemListener(this));
		}
	}

}
