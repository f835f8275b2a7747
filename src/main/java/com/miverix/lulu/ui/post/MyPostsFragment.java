/*
 * Shows the signed-in member's posts in a pull-to-refresh list. The whole list is reloaded from
 * the server on creation, on pull-down, and whenever an "update_post_list" broadcast arrives.
 * loadData sends one request for the member id held in GlobalData. A successful non-empty reply
 * replaces every row, an empty one shows the empty view, and a network failure shows a retry view
 * that calls loadData again. Tapping a row opens PostContentActivity with that post's id.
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
import com.miverix.lulu.adapters.PostListAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetMemberPostRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.receiver.PostListUpdateReceiver;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的信息
 */
public class MyPostsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private XListView mListView;
	private PostListAdapter mAdapter;
	private List<Post> mList;
	private BroadcastReceiver mPostListReceiver;

	public MyPostsFragment() {
		super(R.layout.activity_my_posts);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run before loadData, because loadData calls onLoading on mListView and its
		// reply writes into mAdapter.
		initView();
		loadData();
		// Registered after the first load has started; each matching broadcast triggers another
		// full reload.
		registPostListReceiver();
	}

	/**
	 * 注册刷新帖子列表广播。
	 */
	private void registPostListReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_post_list");
		PostListUpdateReceiver.UpdateCallback callback = new PostListUpdateReceiver.UpdateCallback() {
			@Override
			public void onUpdate() {
				loadData();
			}
		};
		mPostListReceiver = new PostListUpdateReceiver(callback);
		getActivity().registerReceiver(mPostListReceiver, intentFilter);
	}

	private void initView() {
		mListView = (XListView) getView().findViewById(R.id.xlistview);
		// Pull-up paging stays off, since loadData always fetches the whole list in one request.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		// The adapter is built over this list; rows are later changed through mAdapter.removeAll
		// and addAll.
		mList = new ArrayList<Post>();
		mAdapter = new PostListAdapter(getActivity(), mList, this);
		mListView.setOnItemClickListener(this);
		mListView.pullRefreshing();
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				loadData();
			}

			@Override
			public void onLoadMore() {
				// Only stops the load-more indicator; no further page is requested.
				refreshLoad();
			}
		});
	}

	public void loadData() {
		mListView.onLoading();
		GetMemberPostRequest request = new GetMemberPostRequest();
		GetMemberPostRequest.GetPostMemberReq req = new GetMemberPostRequest.GetPostMemberReq();
		req.member_id = GlobalData.getInstance().getMemberId();
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<GetMemberPostRequest.GetPostMemberRes>() {
			@Override
			public void onComplete(GetMemberPostRequest.GetPostMemberRes response) {
				// Runs before any branch, so the refresh indicator is cleared for success, empty
				// and error replies alike.
				refreshPull();
				if (response.errorCode == 0) {
					if (response.data != null && response.data.size() > 0) {
						// Clearing before adding makes each successful reply replace the rows, so
						// repeated broadcasts do not stack duplicate posts.
						mAdapter.removeAll();
						mAdapter.addAll(response.data);
					} else {
						// An empty reply shows the empty view and leaves the adapter's rows
						// untouched.
						showEmpty("这里空荡荡的=_=!\n去爆料一个呗~");
					}
				} else {
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				refreshPull();
				// The retry handler shows the loading view and sends the same request again.
				showErrorNetWork(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showLoading();
						loadData();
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
		// Pairs with the registration in registPostListReceiver and must receive the same receiver
		// instance.
		getActivity().unregisterReceiver(mPostListReceiver);
	}
}
