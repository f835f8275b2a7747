/*
 * Shows the current member's collected posts in a pull-to-refresh list, paged LIMIT at a time.
 * loadCollectPost sends offset times LIMIT as the item offset, replaces the list on refresh,
 * appends on load more, and advances offset by one page after each full page. An
 * "update_post_list" broadcast, a pull refresh or the network-error retry each reset offset to 0
 * and reload from the first page. The receiver registered in onActivityCreated is unregistered in
 * onDestroy.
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
import com.miverix.lulu.adapters.MyCollectPostAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.post.GetMemberCollectPostRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.receiver.PostListUpdateReceiver;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPostsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private MyCollectPostAdapter mAdapter;

	private XListView mListView;

	private List<Post> mCollectPostList;

	/**
	 * Page index starting at 0, not an item count.
	 */
	private int offset;

	private int LIMIT = 20;

	private BroadcastReceiver mPostListReceiver;

	public MyCollectPostsFragment() {
		super(R.layout.activity_my_collect_posts);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The list is created before initView because the adapter is built from it there.
		mCollectPostList = new ArrayList<Post>();
		initView();

		loadCollectPost(true);
		
		registPostListReceiver();
	}

	private void registPostListReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_post_list");
		
		PostListUpdateReceiver.UpdateCallback callback = new PostListUpdateReceiver.UpdateCallback() {
			
			@Override
			public void onUpdate() {
				offset = 0;
				loadCollectPost(true);
			}
		};
		mPostListReceiver = new PostListUpdateReceiver(callback);
		getActivity().registerReceiver(mPostListReceiver, intentFilter);
	}

	private void initView() {
		mListView = (XListView) getActivity().findViewById(
				R.id.collect_post_listview);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.onLoading();
		mAdapter = new MyCollectPostAdapter(getActivity(), mCollectPostList);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				offset = 0;
				loadCollectPost(true);
			}

			@Override
			public void onLoadMore() {
				loadCollectPost(false);
			}
		});

	}

	public void loadCollectPost(final boolean isUpdate) {

		GetMemberCollectPostRequest request = new GetMemberCollectPostRequest();
		GetMemberCollectPostRequest.GetMemberCollectPostReq req = new GetMemberCollectPostRequest.GetMemberCollectPostReq();
		req.limit = LIMIT;
		// With LIMIT 20 and offset 2, the request starts at item 40.
		req.offset = offset * LIMIT;
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<GetMemberCollectPostRequest.GetMemberCollectPostRes>() {

			@Override
			public void onComplete(GetMemberCollectPostRequest.GetMemberCollectPostRes response) {
				// The indicator matching the mode is stopped before the result is checked.
				if (isUpdate) {
					refreshPull();
				} else {
					refreshLoad();
				}
				if (response.errorCode == 0) {
					if (response.data != null && response.data.size() > 0) {
						// Old rows are removed only when the refresh returned posts, so an empty
						// or failed refresh keeps them.
						if (isUpdate) {
							mAdapter.removeAll();
						}
						// A size greater than LIMIT minus one means a full page: 20 posts advance
						// offset and enable load more, while 19 or fewer end paging.
						if (response.data.size() > LIMIT - 1) {
							offset++;
							mListView.setPullLoadEnable(true);
						} else {
							mListView.setPullLoadEnable(false);
						}
						mAdapter.addAll(response.data);
					} else {
						// An empty result, whether from refresh or from load more, switches to the
						// empty message.
						showEmpty("哼~没有点赞=_=!\n去点个赞呗~");
					}
				} else {
					// A nonzero error code shows the server's message as a toast and leaves the
					// list as it was.
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				refreshPull();
				refreshLoad();
				showLoading();
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Retry always restarts from the first page.
						showLoading();
						offset = 0;
						loadCollectPost(true);
					}
				});
			}
		});
		request.excute();
	}

	/**
	 * 加载更多
	 */
	private void refreshLoad() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	/**
	 * 刷新
	 */
	private void refreshPull() {

		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position minus one converts the list position to the adapter index.
		Post post = mAdapter.getItem(position - 1);

		Intent intent = new Intent(getActivity(), PostContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("POST_ID", post.getPost_id());
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		getActivity().unregisterReceiver(mPostListReceiver);
	}
}
