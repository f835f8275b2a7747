/*
 * Shows the posts of one game in a pull-to-refresh list whose first row is a header Post holding
 * the game's follower count and the current member's follow state. onCreate reads the game from
 * the intent extras, builds the list and adapter, loads the first page, and registers a receiver
 * so an "action.game_post" broadcast reloads it. loadData fetches posts, follower count and follow
 * state on a worker thread, then rebuilds or appends on the UI thread. offset counts the items
 * already requested and grows by limit after each full page.
 */
package com.miverix.lulu.ui.post;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GamePostAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMemberGame;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GamePostActivity extends BaseActivity {

	private XListView mListView;

	private GamePostAdapter gamePostAdapter;

	private ResponsePost responsePost;

	private ResponseBase responseBase;

	private ResponseMemberGame responseMemberGame;

	private List<Post> listPost = new ArrayList<Post>();

	private String game_id;

	private String name;

	private String image;
	private int limit = 20;// 分页的大小

	/**
	 * Item offset sent with the next request: 0 for the first page, then 20, 40 and so on while
	 * full pages of limit posts keep arriving.
	 */
	private int offset = 0;

	public GamePostActivity() {
		super(R.layout.page_game_detail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack("");
		// The extras are read before initXListView because the adapter is built there with name
		// and image; with no extras, game_id, name and image stay null.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			setTitle(b.getString("name"));
			game_id = b.getString("game_id");
			name = b.getString("name");
			image = b.getString("image");
		}

		initXListView();
		initView();
		loadData(false);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.game_post");
		// The receiver stays registered until onDestroy unregisters it.
		registerReceiver(mRefreshBroadcastReceiver, intentFilter);

	}

	public void initView() {
		TextView btn_comm_right = (TextView) findViewById(R.id.btn_comm_right);
		btn_comm_right.setText("发话题");
		btn_comm_right.setVisibility(View.VISIBLE);
		btn_comm_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("game_id", game_id);
				bundle.putString("action", "GamePostActivity");
				openActivity(PostCreateActivity.class, bundle);
			}
		});

	}

	public void initXListView() {
		mListView = (XListView) findViewById(R.id.lv_search_game_result);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position minus one is the adapter index, so position 1 is the header Post that
				// loadData adds first, and only rows from 2 up open a post.
				if (position > 1) {
					Post post = gamePostAdapter
							.getItem(position - 1);
					Intent intent = new Intent(GamePostActivity.this,
							PostContentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("POST_ID", post.getPost_id());
					intent.putExtras(bundle);
					startActivity(intent);
				}

			}
		});
		// Load more stays off until a full page arrives; the refresh indicator started here for
		// the first load is stopped later by refreshPull.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.pullRefreshing();
		mListView.onLoading();
		gamePostAdapter = new GamePostAdapter(this, listPost, name, image);
		mListView.setAdapter(gamePostAdapter);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				loadData(false);
			}

			@Override
			public void onLoadMore() {
				loadData(true);
			}

		});

	}

	/**
	 * 加载数据， 判断获取网络数据的类型，共两种： 一种是刷新，一种是加载更多
	 * 
	 * @param isUpdate
	 */
	public void loadData(final boolean isUpdate) {
		// isUpdate true appends the next page. False requests the first page, clears the list and
		// rebuilds the header Post. The three calls block, so they run off the UI thread, and their
		// results are applied in runOnUiThread.
		if (!isUpdate) {
			// Reset before the thread starts so the request asks for the first page.
			offset = 0;
		}
		new Thread(new Runnable() {
			public void run() {
				responsePost = hallHttp.getGamebarPost(game_id, limit, offset);
				responseBase = hallHttp.getMemberNumByGameId(game_id);
				responseMemberGame = hallHttp.isMemberConcern(GlobalData
						.getInstance().getMemberId(), game_id);
				runOnUiThread(new Runnable() {
					public void run() {
						if (!isUpdate) {
							offset = 0;
							gamePostAdapter.removeAll();
							Post post = new Post();
							// The header Post carries the follower count and the follow flag,
							// which is an empty string when the member has no follow record for
							// this game.
							post.setAttentionNum(responseBase.getData());
							if (responseMemberGame.getMemberGame() != null
									&& !TextUtils.isEmpty(responseMemberGame
											.getMemberGame().getMember_game())) {
								post.setIsAttention(responseMemberGame
										.getMemberGame().getMember_game());
							} else {
								post.setIsAttention("");
							}
							post.setGame_id(game_id);
							gamePostAdapter.add(post);
						}
						// A failed or empty page adds nothing, but notifyDataSetChanged still
						// redraws, so a cleared list shows just the header.
						if (responsePost.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS
								&& responsePost.getPostList() != null
								&& responsePost.getPostList().size() > 0) {
							gamePostAdapter.addAll(responsePost.getPostList());
							// Only a full page can have more behind it: with limit 20, receiving
							// 20 posts moves offset from 0 to 20 and enables load more, while
							// receiving 13 disables it.
							if (responsePost.getPostList().size() == limit) {
								mListView.setPullLoadEnable(true);
								offset = offset + limit;
							} else {
								mListView.setPullLoadEnable(false);
							}
						} else {
							gamePostAdapter.notifyDataSetChanged();
						}
						// Each mode stops only the indicator that its own gesture started.
						if (isUpdate) {
							refreshLoad();
						} else {
							refreshPull();
						}
					}
				});

			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mRefreshBroadcastReceiver);
	}

	/**
	 * 加载更多
	 */
	private void refreshLoad() {
		// Stops the load-more footer only if it is still spinning.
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

	/**
	 * Action，用来接收消息更新自己
	 */
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// 收到action 相应处理
			String action = intent.getAction();
			if (action.equals("action.game_post")) {
				loadData(false);
			}

		}
	};
}
