/*
 * Shows a paged list of posts for one game, identified by the "game_id" argument, with
 * pull-to-refresh and pull-to-load-more. onActivityCreated reads the argument, registers a
 * receiver for "action.game_post", builds the list and fetches the first page. onRefresh,
 * onLoadMore and the receiver all route into getData. The shared offset field counts pages already
 * loaded and advances only when a full page returns. The publish button and the empty-state prompt
 * both open PostCreateActivity with the game id and the same action string the receiver listens
 * for.
 */
package com.miverix.lulu.ui.hall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GameBarPostListAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.post.SearchPostsByGameIdRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.ui.post.PostCreateActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;

public class GameIndexFragment extends BaseFragment implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private String game_id;
	private LinearLayout mLinearLayout;
	private XListView mListView;
	private GameBarPostListAdapter adapter;
	/**
	 * Sent as the request limit; a response of exactly this many posts is what turns load-more on.
	 */
	private int pageSize = 20;
	/**
	 * Zero-based page counter, not an item offset; getData multiplies it by pageSize.
	 */
	private int offset = 0;
	private Button btn;

	public GameIndexFragment() {
		super(R.layout.fragment_hall_home_page);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			game_id = bundle.getString("game_id");
		}
		// Registered here and unregistered in onDestroyView, so the pair stays balanced when the
		// view is recreated.
		getActivity().registerReceiver(receiver,
				new IntentFilter("action.game_post"));
		initView();
		getData(true);
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	public void initView() {
		btn = (Button) getView().findViewById(R.id.btn_reply);
		mListView = (XListView) getView().findViewById(R.id.listview);
		mLinearLayout = (LinearLayout) getView().findViewById(
				R.id.hall_home_page_root);
		mListView.setXListViewListener(this);
		mListView.onLoading();
		mListView.setOnItemClickListener(this);
		// Load-more stays off until a full page arrives.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		adapter = new GameBarPostListAdapter(getActivity(),
				new ArrayList<Post>());
		mListView.setAdapter(adapter);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of adapter indices, so position 1 opens item 0.
		Post model = adapter.getItem(position-1);
		Intent intent = new Intent(getActivity(), PostContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("POST_ID", model.getPost_id());
		bundle.putBoolean("gent", false);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Reloads the post list when a new post has been published.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("action.game_post")) {
				// Resets paging so the reload starts at page 0 and replaces the list.
				offset = 0;
				getData(true);
				hideAll();
			}
		}
	};

	/**
	 * isUpdate true replaces the list contents with the fetched page; false appends it.
	 */
	public void getData(boolean isUpdate) {
		SearchPostsByGameIdRequest req = new SearchPostsByGameIdRequest();
		SearchPostsByGameIdRequest.SearchPostsByGameIdReq reqParam = new SearchPostsByGameIdRequest.SearchPostsByGameIdReq();
		reqParam.game_id = game_id;
		reqParam.limit = pageSize;
		// Converts the page counter to an item offset, e.g. offset 2 with pageSize 20 asks for
		// items starting at 40.
		reqParam.offset = offset * pageSize;
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<SearchPostsByGameIdRequest.SearchPostsByGameIdRes>() {
			@Override
			public void onComplete(SearchPostsByGameIdRequest.SearchPostsByGameIdRes res) {
				if (isUpdate) {
					adapter.removeAll();
					refreshPull();
				} else {
					refreshLoad();
				}
				if (res.data != null && res.data.size() > 0) {
                    // A full page of 20 means more may follow, so load-more is enabled and offset
                    // moves to the next page; a short page disables load-more and leaves offset
                    // unchanged.
                    if(res.data.size()==pageSize){
                        mListView.setPullLoadEnable(true);
                        offset++;
                    }else{
                        mListView.setPullLoadEnable(false);
                    }
					adapter.addAll(res.data);

				}

				// The empty-state prompt appears only when nothing came back and no full page has
				// been counted yet.
				if(offset==0&&(res.data==null||res.data.size()==0)){
					showEmpty("点击发布新帖", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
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
			public void onException(VolleyError e) {
				// Both indicators are stopped because the failed call may have come from either
				// gesture.
				refreshPull();
				refreshLoad();
				showErrorNetWork(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideAll();
						mListView.onLoading();
						// Retries with the same mode and unchanged offset, so a failed load-more
						// asks for the same page again.
						getData(isUpdate);
					}
				});
			}
		});

		req.excute();
	}

	@Override
	public void onRefresh() {
		offset = 0;
		getData(true);
	}

	@Override
	public void onLoadMore() {
		getData(false);
	}

	/**
	 * Stop calls are guarded so only an active indicator is stopped.
	 */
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
}
