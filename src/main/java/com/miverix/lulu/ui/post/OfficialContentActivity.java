/*
 * Shows one official post and its replies, with replies loaded in pages of 30 on a background
 * thread. loadDataRun fetches the post itself only on a first load, fetches replies from the
 * current offset, and advances offset by the number of replies received. Its UI-thread half copies
 * the post fields into the Official object the adapter was built with and appends the replies to
 * returnList. Load-more and the "action_official_reply" broadcast both append the next page, while
 * pull-down only stops the indicator. Tapping a reply row or the reply button opens
 * ReplyOfficialActivity for post_id unless it is null or "0".
 */
package com.miverix.lulu.ui.post;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.OfficialAdapter;
import com.miverix.lulu.entities.Official;
import com.miverix.lulu.entities.OfficialReturn;
import com.miverix.lulu.entities.httpresult.ResponseOfficial;
import com.miverix.lulu.entities.httpresult.ResponseOfficialReturn;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class OfficialContentActivity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * Broadcast action that makes this screen load the next page of replies.
	 */
	public static final String ACTION = "action_official_reply";
	public static final String POST_ID = "";
	private final String LIMIT = "limit", OFFSET = "offset";
	private Button mButton;
	private XListView mListView;
	private List<OfficialReturn> returnList;
	private OfficialAdapter postAdapter;
	/**
	 * Latest post response; written inside the synchronized block on the fetch thread and reused
	 * by later load-more fetches.
	 */
	private ResponseOfficial responsePost;
	/**
	 * Latest reply-page response, also written under the same lock.
	 */
	private ResponseOfficialReturn responsePostReturn;
	private String post_id;
	/**
	 * Page size for reply requests; a page shorter than this turns pull-up loading off.
	 */
	private int limit = 30;
	/**
	 * Row offset, not a page count: it grows by the number of replies received, e.g. a page of 30
	 * then a page of 12 gives 42.
	 */
	private int offset = 0;
	private Official official;

	public OfficialContentActivity() {
		super(R.layout.activity_post_content);
	}

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		initArgs();
		setTitle("撸撸官方");
		setBack("");
		// Must exist before initView, because the adapter is constructed with it; later loads
		// update it through setters.
		official = new Official();
		returnList = new ArrayList<OfficialReturn>();
		initView();
		loadDataRun(false);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION);
		// Unregistered in onDestroy through the same receiver field.
		registerReceiver(mRefreshBroadcastReceiver, intentFilter);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 获取传入的参数
	 */
	public void initArgs() {
		Bundle args = getIntent().getExtras();
		if (args != null) {
			// post_id stays null when no extras were passed; both reply actions check for that
			// before starting.
			post_id = args.getString(POST_ID);
		}
	}

	/**
	 * 初始化页面数据
	 */
	public void initView() {
		mListView = (XListView) findViewById(R.id.lv_post_content);
		mListView.setXListViewListener(this);
		mListView.setPullLoadEnable(true);// 上拉加载
		mListView.setPullRefreshEnable(true);// 下拉刷新
		mListView.pullRefreshing();
		mListView.onLoading();
		postAdapter = new OfficialAdapter(OfficialContentActivity.this, returnList, official);
		mListView.setAdapter(postAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 当是回复的时候跳转到回复界面
				if (1 == parent.getAdapter().getItemViewType(position)) {
					// 获取得到回复发言的实体类
					OfficialReturn model = (OfficialReturn) parent.getAdapter().getItem(position);
					// Opens the reply screen with this post's id, plus a quote of the tapped
					// reply.
					Intent intent = new Intent(OfficialContentActivity.this, ReplyOfficialActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("official_id", post_id);
					// 获取发言内容
					String post_content = String.valueOf(position - 1) + " 楼" + model.getReturn_member_name();
					bundle.putString("post_content", post_content);
					intent.putExtras(bundle);
					// The reply screen opens only when post_id is set and not "0"; otherwise the
					// tap does nothing.
					if (post_id != null && (!post_id.equals("0"))) {
						startActivity(intent);
					}
				}
			}
		});
		mButton = (Button) findViewById(R.id.btn_reply);
		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OfficialContentActivity.this, ReplyOfficialActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("official_id", post_id);
				intent.putExtras(bundle);
				if (post_id != null && (!post_id.equals("0"))) {
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 判断是否有更多回复
	 */
	private boolean haveMoreReply(ResponseOfficialReturn responsePost) {
		return responsePostReturn != null && responsePostReturn.getOfficialReturnList() != null
				&& !responsePostReturn.getOfficialReturnList().isEmpty();
	}

	/**
	 * 对视图加载数据
	 */
	public void loadDataRun(final boolean loadMore) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ResponseOfficial post;
				final ResponseOfficialReturn postReturn;
				// Locking on the activity keeps two fetch threads, such as a load-more and a
				// broadcast, from interleaving their reads and updates of offset and the response
				// fields.
				synchronized (OfficialContentActivity.this) {
					if (!loadMore) {
						// The post body is only fetched on a first load; a load-more keeps the
						// earlier responsePost.
						responsePost = postHttp.getOfficialById(post_id);
					}
					responsePostReturn = postHttp.getReturnByOfficialId(post_id, limit, offset);
					// 判断是否有更多回复
					if (haveMoreReply(responsePostReturn)) {
						// offset grows by the replies just returned, so the next request starts
						// right after them.
						offset += responsePostReturn.getOfficialReturnList().size();
					}
					// Copied into finals while still holding the lock, so the UI runnable sees
					// this fetch's responses even if another fetch replaces the fields.
					post = responsePost;
					postReturn = responsePostReturn;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// returnList is null after onDestroy, so a result arriving after the
						// activity is gone is dropped.
						if (returnList == null) {
							return;
						}
						// Both responses are required; on a load-more the post check applies to
						// the earlier post response.
						if (IsNetValidate(post) && postReturn != null) {
							if (post.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS
									&& postReturn.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
								Official __official = post.getOfficial();
								List<OfficialReturn> __list = postReturn.getOfficialReturnList();
								if (__list == null) {
									// A null reply list is treated as empty, so the size check
									// below turns load-more off.
									__list = new ArrayList<OfficialReturn>();
								}
								if (__official != null) {
									// Fields are copied into the same Official instance passed to
									// the adapter's constructor instead of assigning a new object.
									official.setOfficial_content(__official.getOfficial_content());
									official.setOfficial_id(__official.getOfficial_id());
									official.setOfficial_image(__official.getOfficial_image());
									official.setOfficial_time(__official.getOfficial_time());
									official.setOfficial_title(__official.getOfficial_title());

									returnList.addAll(__list);
									postAdapter.notifyDataSetChanged();
									// A page with fewer than limit replies, e.g. 12 out of 30, is
									// treated as the last one.
									if (__list.size() < limit) {
										mListView.setPullLoadEnable(false);
									}
									// 数据返回之后就该让XListView停止刷新，设置一个方法，一次性去完成所有XListView刷新的行为，
									// 第一个隐藏加载提示页面
									// 第二个设置XListView停止下拉刷新
									// 第三个设置XListView停止上拉加载
									stopLoading();
								} else {
									// When the post itself is missing, the fetched replies are not
									// added.
									showEmpty("没有相关内容");
								}
							} else {
								// The toast text comes from the post response, even when only the
								// reply response reported an error.
								ShowToast(post.getErrorMessge());
							}

						} else {
							showErrorNetWork(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									hideErrorNetWork();// 隐藏网络错误提示区域
									loadDataRun(false);
								}
							});
						}
					}
				});
			}
		}).start();
	}

	private void stopLoading() {
		hideLoading();
		refreshPull();
		refreshLoad();
	}

	@Override
	public void onRefresh() {
		// Pull-down stops the indicator without fetching anything.
		refreshPull();
	}

	@Override
	public void onLoadMore() {
		// loadDataRun returns as soon as its thread starts, so the next call stops the indicator
		// before the page arrives.
		loadDataRun(true);
		refreshLoad();
	}

	/**
	 * 刷新加载状态
	 */
	private void refreshLoad() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	/**
	 * 刷新下拉状态
	 */
	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mRefreshBroadcastReceiver);
		// Nulling returnList makes any pending UI callback from loadDataRun return early.
		returnList = null;
		official = null;
	}

	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ACTION)) {
				// A broadcast appends the next page of replies, the same as load-more, and does
				// not fetch the post again.
				loadDataRun(true);
			}
		}
	};
}
