/*
 * Shows people whose nickname matches the keyword passed in by the search screen. onCreate reads
 * the keyword, sets up a pull-refresh list backed by a member adapter, and issues one nickname
 * request. Results are appended on success, and a non-zero error code shows an empty-state
 * message. A network failure shows a retry view that reruns the request. Tapping a row opens the
 * member's info screen with the member id.
 */
package com.miverix.lulu.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.ResponseMemberAdapter;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.users.SearchMemberByNickRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.guild.GuildMemberInfoActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜找玩伴页
 */
public class SearchFriendsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private XListView mListViewPlayment;
	private List<Member> mListMember;
	private ResponseMemberAdapter memberAdapter;
	/**
	 * Search keyword from the launching intent; sent as the nick field of every request.
	 */
	private String key;

	public SearchFriendsActivity() {
		super(R.layout.activity_seach_friend);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// getExtras() is dereferenced directly, so this screen expects to be launched with the
		// keyword extras, as SearchActivity does.
		key = getIntent().getExtras().getString(SearchActivity.SEARCH_KEY);

		setTitle("找玩伴");
		setBack("");
		initView();
		loadData();
	}

	public void initView() {

		mListViewPlayment = (XListView) findViewById(R.id.search_friend_lv_result);
		// Load-more stays disabled because this screen requests a single result set with no offset
		// or limit.
		mListViewPlayment.setPullLoadEnable(false);
		mListViewPlayment.setPullRefreshEnable(true);
		mListViewPlayment.pullRefreshing();
		mListViewPlayment.setOnItemClickListener(this);
		mListViewPlayment.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				refreshPull();
			}

			@Override
			public void onLoadMore() {
				refreshLoad();
			}
		});
		mListMember = new ArrayList<Member>();
		memberAdapter = new ResponseMemberAdapter(SearchFriendsActivity.this, mListMember);
		mListViewPlayment.setAdapter(memberAdapter);
	}

	public void loadData() {
		// The adapter is emptied first so a retry does not append to rows from an earlier attempt.
		memberAdapter.removeAll();
		SearchMemberByNickRequest searchMemberByNick = new SearchMemberByNickRequest();
		SearchMemberByNickRequest.GetMemberReq searchMemberReq = new SearchMemberByNickRequest.GetMemberReq();
		searchMemberReq.nick = key;
		searchMemberByNick.setResquestBean(searchMemberReq);
		searchMemberByNick.setOnResquestListener(new NetHelper.IRequestListener<SearchMemberByNickRequest.GetMemberRes>() {
			@Override
			public void onComplete(SearchMemberByNickRequest.GetMemberRes response) {
				// The pull indicator is ended before the error code is examined, so it stops on
				// both success and failure.
				refreshPull();
				int errorCode = response.errorCode;
				switch (errorCode) {
				case 0:
					if (response.data != null && response.data.size() > 0) {
						memberAdapter.addAll(response.data);
					}
					break;
				default:
					showEmpty("搜索无结果=_=!");
					break;
				}
			}

			@Override
			public void onException(VolleyError error) {
				refreshPull();
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Clears the error view and puts the list back into its loading state
						// before the request is sent again.
						hideAll();
						mListViewPlayment.onLoading();
						loadData();
					}
				});
			}
		});
		searchMemberByNick.excute();
	}

	/**
	 * Stops the footer's load-more state only if it is currently active.
	 */
	private void refreshLoad() {
		if (mListViewPlayment.getPullLoading()) {
			mListViewPlayment.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (mListViewPlayment.getPullRefreshing()) {
			mListViewPlayment.stopRefresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(SearchFriendsActivity.this, GuildMemberInfoActivity.class);
		// 列表带有头部，位置需减一
		Member member = memberAdapter.getItem(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("member_id", member.getMember_id());
		// The member screen receives the member id plus a searchType of playMate.
		bundle.putString("searchType", "playMate");
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
