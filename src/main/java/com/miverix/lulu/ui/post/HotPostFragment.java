/*
 * Lists hot posts for the type and sub-type given in the fragment arguments, together with hall
 * links that are passed to the adapter. Every load, whether refresh or load more, first calls
 * GetHallLink, which clears and refills hallLinkList and then chains to GetTipOffPost with the
 * same flag to fetch a page of posts. offset is a page number that is multiplied by pageSize to
 * give the item offset. An "update_post_list" broadcast reloads the first page of posts without
 * fetching the links again. Without arguments the fragment only shows its empty state and
 * registers nothing.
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
import com.miverix.lulu.adapters.HotPostListAdapter;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallLinkRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.TipOffPostRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.receiver.PostListUpdateReceiver;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.FloatingActionButton;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class HotPostFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	public static final String SUB_TYPE = "sub_type";
	public static final String TYPE = "type";

	private XListView mListView;
	private int pageSize = 30;
	/**
	 * Page index, not an item offset; GetTipOffPost sends offset times pageSize, so page 2 starts
	 * at item 60.
	 */
	private int offset = 0;

	private HotPostListAdapter mAdapter;
	private FloatingActionButton fab;

	private int subType;
	private int type;

	// 贴子列表
	private List<Post> postList = new ArrayList<Post>();
	/**
	 * Handed to the adapter's constructor together with postList; GetHallLink clears and refills
	 * it before each post request.
	 */
	private List<HallLink> hallLinkList = new ArrayList<HallLink>();

	private BroadcastReceiver mPostListReceiver;

	public HotPostFragment() {
		super(R.layout.fragment_hot_post);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 从参数里取出类别和子类别
		Bundle bundle = getArguments();
		// With no arguments, the views, the requests and the receiver are never set up, which is
		// why onDestroy checks the receiver for null.
		if (bundle == null) {
			showEmpty();
		} else {
			subType = bundle.getInt(SUB_TYPE);
			type = bundle.getInt(TYPE);
			initView();
			
			GetHallLink(true);
			
			registPostListReceiver();
		}
	}
	private void registPostListReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_post_list");
		
		PostListUpdateReceiver.UpdateCallback callback = new PostListUpdateReceiver.UpdateCallback() {
			
			@Override
			public void onUpdate() {
				// Resets to page 0 and reloads posts only; the hall links keep their last values.
				offset = 0;
				GetTipOffPost(true);
			}
		};
		mPostListReceiver = new PostListUpdateReceiver(callback);
		getActivity().registerReceiver(mPostListReceiver, intentFilter);
	}

	private void initView() {
		mListView = (XListView) getView().findViewById(android.R.id.list);
		mListView.setEmptyView(null);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.onLoading();

		mAdapter = new HotPostListAdapter(getActivity(), postList, hallLinkList);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onLoadMore() {
				// Load more also fetches the hall links again before asking for the next post
				// page.
				GetHallLink(false);
			}

			@Override
			public void onRefresh() {
				offset = 0;
				GetHallLink(true);
			}
		});
		mListView.setOnItemClickListener(this);

		fab = (FloatingActionButton) getView().findViewById(R.id.floatButton);
		fab.attachToListView(mListView, FloatingActionButton.ShowType.auto);
		fab.setShadow(false);
		fab.setColorNormal(0);
		fab.setColorPressed(0);
		fab.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mListView.smoothScrollToPosition(0);
			}
		});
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
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position minus one is the adapter index; position 1 maps to adapter item 0, which after
		// a refresh is the empty Post added first.
		Post post = mAdapter.getItem(position - 1);

		Intent intent = new Intent(getActivity(), PostContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("POST_ID", post.getPost_id());
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	public void GetHallLink(final boolean isUpdate) {
		GetHallLinkRequest getHallLink = new GetHallLinkRequest();

		GetHallLinkRequest.GetHallReq getInfoReq = new GetHallLinkRequest.GetHallReq();

		getInfoReq.type = type;
		getInfoReq.sub_type = String.valueOf(subType);

		getHallLink.setResquestBean(getInfoReq);
		getHallLink
				.setOnResquestListener(new NetHelper.IRequestListener<GetHallLinkRequest.GetHallRes>() {

					@Override
					public void onComplete(GetHallLinkRequest.GetHallRes response) {

						// Links are cleared even when the response carries an error code, so the
						// link list ends up empty, and the post request still follows.
						hallLinkList.clear();
						if (response.errorCode == 0) {
							if (response.data != null && response.data.size() > 0) {
								hallLinkList.addAll(response.data);
							}
						}
						GetTipOffPost(isUpdate);
					}

					@Override
					public void onException(VolleyError error) {
						// A link failure stops the refresh indicator, and the retry button reruns
						// the same mode.
						refreshPull();
						showErrorNetWork(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								hideAll();
								mListView.onLoading();
								GetHallLink(isUpdate);
							}
						});
					}
				});
		getHallLink.excute();
	}

	public void GetTipOffPost(final boolean isUpdate) {

		TipOffPostRequest getHallLink = new TipOffPostRequest();

		TipOffPostRequest.GetTipOffPostReq getInfoReq = new TipOffPostRequest.GetTipOffPostReq();

		getInfoReq.limit = pageSize;
		// For example, pageSize 30 and offset 1 request items 30 to 59.
		getInfoReq.offset = offset * pageSize;

		getHallLink.setResquestBean(getInfoReq);
		getHallLink
				.setOnResquestListener(new NetHelper.IRequestListener<TipOffPostRequest.GetTipOffPostRes>() {

					@Override
					public void onComplete(TipOffPostRequest.GetTipOffPostRes response) {

						// A refresh drops the old posts and puts an empty Post first, ahead of the
						// fetched page.
						if (isUpdate) {
							offset = 0;
							mAdapter.list.clear();
							mAdapter.add(new Post());
						}
						if (response.data != null) {
							mAdapter.addAll(response.data);
							// A full page of 30 advances offset to the next page and enables load
							// more; a shorter page or null data ends paging.
							if (response.data.size() == pageSize) {
								offset++;
								mListView.setPullLoadEnable(true);
							} else {
								mListView.setPullLoadEnable(false);
							}
						} else {
							mListView.setPullLoadEnable(false);
						}

						if (isUpdate) {
							refreshPull();
						} else {
							refreshLoad();
						}
					}

					@Override
					public void onException(VolleyError error) {
						// Both indicators are stopped because the failed call could have been
						// either mode; retry restarts from page 0, links included.
						refreshPull();
						refreshLoad();
						showErrorNetWork(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								hideAll();
								mListView.onLoading();
								offset = 0;
								GetHallLink(true);
							}
						});
					}
				});
		getHallLink.excute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Null when onActivityCreated had no arguments and so never registered it.
		if (mPostListReceiver != null) {
			getActivity().unregisterReceiver(mPostListReceiver);
		}
	}
}
