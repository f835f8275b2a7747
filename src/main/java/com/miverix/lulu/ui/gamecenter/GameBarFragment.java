/*
 * Shows a paged, pull-to-refresh list of posts for the game id passed in the fragment arguments,
 * and opens the post detail or post creation screen on tap. getData sends a search request of
 * pageSize rows starting at offset pages, and its callback either replaces the rows (refresh) or
 * appends them (load more), then turns load-more on or off by whether a full page came back. A
 * broadcast with action "action.game_post" resets offset and reloads from the first page. The
 * receiver is registered in onActivityCreated and unregistered in onDestroyView.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.PostAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.post.SearchPostsByGameIdRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.ui.post.PostCreateActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;

public class GameBarFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private XListView mListView;
	private PostAdapter mPostAdapter;
	/**
	 * Used both as the request limit and as the size that decides whether another page may exist.
	 */
	private int pageSize = 20;
	/**
	 * Counts pages already fetched, not rows; the request multiplies it by pageSize, so offset 2
	 * gives starting row 40.
	 */
	private int offset = 0;
	private String game_id;
	private Button btn;

	public GameBarFragment() {
		super(R.layout.layout_game_bar);
	}

	/**
	 * 发帖后刷新帖子列表的广播
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Paging is reset before fetching so the list is rebuilt from the first page.
			if (intent.getAction().equals("action.game_post")) {
				hideAll();
				mListView.onLoading();
				offset = 0;
				getData(true);
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// game_id stays null when no arguments were supplied and is then sent as null in
			// requests and create-post extras.
			game_id = args.getString("game_id");
		}
		getActivity().registerReceiver(receiver,
				new IntentFilter("action.game_post"));
		initView();
		getData(true);
	}

	public void initView() {
		btn = (Button) getView().findViewById(R.id.btn_reply);
		mListView = (XListView) getView().findViewById(R.id.game_post_listview);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		// Load-more stays off until a response returns a full page.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.onLoading();
		mPostAdapter = new PostAdapter(getActivity(), new ArrayList<Post>());
		mListView.setAdapter(mPostAdapter);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						PostCreateActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("game_id", game_id);
				// The action extra carries the same string this fragment's receiver filters on.
				bundle.putString("action", "action.game_post");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is treated as a row ahead of the adapter's items, so positions are shifted by
		// one; clicking position 3 opens adapter item 2.
		if (position >= 1) {
			Post model = mPostAdapter.getItem(position - 1);
			Intent intent = new Intent(getActivity(),
					PostContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("POST_ID", model.getPost_id());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	public void getData(final boolean isUpdate) {
		SearchPostsByGameIdRequest req = new SearchPostsByGameIdRequest();
		SearchPostsByGameIdRequest.SearchPostsByGameIdReq reqParam = new SearchPostsByGameIdRequest.SearchPostsByGameIdReq();
		reqParam.game_id = game_id;
		reqParam.limit = pageSize;
		// With offset 1 and pageSize 20 this requests rows 20 to 39.
		reqParam.offset = offset * pageSize;
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<SearchPostsByGameIdRequest.SearchPostsByGameIdRes>() {

			@Override
			public void onComplete(SearchPostsByGameIdRequest.SearchPostsByGameIdRes response) {
				// On refresh the old rows are cleared only once the response arrives, so the list
				// keeps its content while loading.
				if (isUpdate) {
					mPostAdapter.removeAll();
					refreshPull();
				} else {
					refreshLoad();
				}
				if (response.data != null && response.data.size() > 0) {
					// A full page means more may follow, so load-more is enabled and offset
					// advances; a short page, such as 7 items, disables load-more and leaves
					// offset as it is. Null or empty data leaves the load-more state untouched.
					if (response.data.size() == pageSize) {
						mListView.setPullLoadEnable(true);
						offset++;
					} else {
						mListView.setPullLoadEnable(false);
					}
					mPostAdapter.addAll(response.data);
				}
				// Checks the adapter's total rather than the response, so an empty load-more page
				// after existing rows shows no empty state.
				if (mPostAdapter.getCount() == 0) {
					showEmpty("点击发布新帖",new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// 跳转到发帖界面，并带上游戏id
							Intent intent = new Intent(getActivity(),
									PostCreateActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("game_id", game_id);
							bundle.putString("action", "action.game_post");
							intent.putExtras(bundle);
							startActivity(intent);
						}
					});

				}
			}

			@Override
			public void onException(VolleyError error) {
				// Both indicators are stopped because the failed request may have come from either
				// a refresh or a load-more.
				refreshPull();
				refreshLoad();
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						mListView.onLoading();
						// Retry repeats the same kind of request with the current offset.
						getData(isUpdate);
					}
				});
			}

		});
		req.excute();
	}

	@Override
	public void onRefresh() {
		// Resets paging so the response replaces the rows starting from page zero.
		offset = 0;
		getData(true);
	}

	@Override
	public void onLoadMore() {
		// Uses the offset advanced by the last full page.
		getData(false);
	}

	private void refreshLoad() {
		// Stops only an active spinner, so both callbacks can call it without checking which
		// gesture started the request.
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	@Override
	public void onDestroyView() {
		// Releases the receiver registered in onActivityCreated, keeping each registration paired
		// with one unregistration.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}
}
