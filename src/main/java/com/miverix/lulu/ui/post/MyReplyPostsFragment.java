/*
 * Lists posts the member has replied to, fetched in pages of LIMIT rows. offset counts pages
 * already loaded. A refresh resets it to 0 and replaces the rows, while a load-more appends the
 * next page. A reply of at least LIMIT rows advances offset and enables pull-up loading; a shorter
 * reply disables it as the last page. The same reset-and-reload runs on pull-down and on each
 * "update_post_list" broadcast, and the receiver is unregistered in onDestroy.
 */
package com.miverix.lulu.ui.post;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyReplyPostAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.post.GetMemberReplyPostRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.receiver.PostListUpdateReceiver;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我回复的帖子。
 */
public class MyReplyPostsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private MyReplyPostAdapter mAdapter;
	private XListView mListView;
	private BroadcastReceiver mPostListReceiver;
	private List<Post> list;
	/**
	 * Page size sent with each request, and also the row count that decides whether another page
	 * may exist.
	 */
	private int LIMIT = 20;
	/**
	 * Number of full pages loaded so far, not a row index; loadRepluPost multiplies it by LIMIT.
	 */
	private int offset;

	public MyReplyPostsFragment() {
		super(R.layout.activity_my_reply_posts);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The list must exist before initView, which builds the adapter over it.
		list = new ArrayList<Post>();
		initView();
		loadRepluPost(true);
		registPostListReceiver();
	}

	private void registPostListReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_post_list");
		PostListUpdateReceiver.UpdateCallback callback = new PostListUpdateReceiver.UpdateCallback() {
			@Override
			public void onUpdate() {
				// Resetting offset first makes the reload start from the first page instead of the
				// next one.
				offset = 0;
				loadRepluPost(true);
			}
		};
		mPostListReceiver = new PostListUpdateReceiver(callback);
		getActivity().registerReceiver(mPostListReceiver, intentFilter);
	}

	private void initView() {
		mListView = (XListView) getActivity().findViewById(
				R.id.reply_post_listview);
		// Load-more stays off until a full page has arrived.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.onLoading();
		mAdapter = new MyReplyPostAdapter(getActivity(), list, this);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				offset = 0;
				loadRepluPost(true);
			}

			@Override
			public void onLoadMore() {
				loadRepluPost(false);
			}
		});
	}

	private void loadRepluPost(final boolean isUpdate) {
		mListView.onLoading();
		GetMemberReplyPostRequest request = new GetMemberReplyPostRequest();
		GetMemberReplyPostRequest.GetMemberReplyPostReq req = new GetMemberReplyPostRequest.GetMemberReplyPostReq();
		req.limit = LIMIT;
		// Converts the page counter to a row offset: after two full pages offset is 2, so the
		// request starts at row 40.
		req.offset = LIMIT * offset;
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<GetMemberReplyPostRequest.GetMemberReplyPostRes>() {
			@Override
			public void onComplete(GetMemberReplyPostRequest.GetMemberReplyPostRes response) {
				if (response.errorCode == 0) {
					// Only the indicator matching the kind of request that ran is stopped.
					if (isUpdate) {
						refreshPull();
					} else {
						refreshLoad();
					}

					if (response.data != null && response.data.size() > 0) {
						if (isUpdate) {
							// Only a refresh clears the rows; a load-more keeps them and appends
							// the new page below.
							mAdapter.removeAll();
						}

						// A reply of more than LIMIT - 1 rows counts as a full page: 20 rows
						// advance offset and allow another pull-up, while 19 rows mark the end.
						if (response.data.size() > LIMIT - 1) {
							offset++;
							mListView.setPullLoadEnable(true);
						} else {
							mListView.setPullLoadEnable(false);
						}
						mAdapter.addAll(response.data);
					} else {
						// An empty page also lands here, and the pull-load setting keeps whatever
						// state it had.
						showEmpty("哼~没有回帖=_=!\n去吐个槽呗~");
					}
				} else {
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				// offset is not changed on failure, so retrying asks for the same page.
				showErrorNetWork(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showLoading();
						// Retry repeats the same kind of request, so a refresh replaces the list
						// and a load-more appends.
						loadRepluPost(isUpdate);
					}
				});
			}
		});
		request.excute();
	}

	private void refreshLoad() {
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is one ahead of the adapter index, e.g. list position 1 reads adapter
		// item 0.
		Post post = mAdapter.getItem(position - 1);
		Intent intent = new Intent(getActivity(), PostContentActivity.class);
		Bundle args = new Bundle();
		args.putString("POST_ID", post.getPost_id());
		intent.putExtras(args);
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in registPostListReceiver, using the receiver kept in
		// mPostListReceiver.
		getActivity().unregisterReceiver(mPostListReceiver);
	}
}
