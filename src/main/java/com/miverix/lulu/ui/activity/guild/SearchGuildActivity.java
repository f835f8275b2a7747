/*
 * Searches guilds by guild ID, guild name or game name, and also shows a grid of recommended
 * games. The three mode buttons set searchType, the input type and the hint; the search trigger's
 * listener performs the search, and pull-down re-runs it by clicking that trigger. Pull-up loads
 * more from the base class's nextUrl, using a response key chosen from searchType. The recommended
 * grid is filled by a request started in showLoading and shows a loading view while it is empty.
 * Tapping a recommended game opens GuildListActivity for that game.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GuildRecommendGameBean;
import com.miverix.lulu.http.model.InterestGuildBean;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * 社团搜索
 */
public class SearchGuildActivity extends BPullRefreshActivity implements
		View.OnClickListener {
	/**
	 * Values of searchType; ID and name searches share the "xingpei.luluSociatySearch" key when
	 * loading more, and game search uses "game.getGameSocityName".
	 */
	public static final int SEARCH_BY_ID = 1;
	public static final int SEARCH_BY_NAME = 2;
	public static final int SEARCH_BY_GAME = 3;
	/**
	 * 第一个结果
	 */
	public GridView resultGrid;
	/**
	 * 搜索框
	 */
	public EditText mEditText;
	/**
	 * 搜索触发
	 */
	public TextView searchTrigger;
	/**
	 * 清除搜索内容
	 */
	public ImageView clearImageView;
	/**
	 * 按名称搜索按钮
	 */
	public Button searchNameButton;

	/**
	 * 按游戏搜索
	 */
	private Button searchGameButton;

	/**
	 * 按ID搜索
	 */
	public Button searchIdButton;
	/**
	 * 默认标题
	 */
	public TextView defaultTitle;
	/**
	 * 标题栏
	 */
	public RelativeLayout titleLayout;
	@SuppressWarnings("unused")
	public boolean searchEnabled = false;
	/**
	 * 搜索Button数组
	 */
	private Button[] searchButtons = new Button[3];
	/**
	 * 搜索类型
	 */
	int searchType = SEARCH_BY_ID;
	LinearLayout middle_contain;

	/**
	 * Current loading view; showLoading removes the old one from the grid's parent before
	 * inflating a new one, so repeated calls never stack copies.
	 */
	View loadingView = null;
	/**
	 * Api服务
	 */
	GuildApi guildApi;
	/**
	 * 社团适配器
	 */
	@SuppressWarnings("rawtypes")
	BaseItemAdapter guildAdapter;
	/**
	 * 游戏适配器
	 */
	BaseItemAdapter<GuildRecommendGameBean> gameAdapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_search_guild;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		guildApi = GuildApi.getInstance();
		setLeftTextAction(getString(R.string.search_guild));
		middle_contain = (LinearLayout) findViewById(R.id.middle_contain);
		resultGrid = (GridView) findViewById(R.id.first_result);
		mEditText = (EditText) findViewById(R.id.view_search_edittext);
		searchTrigger = (TextView) findViewById(R.id.view_search_tv);
		clearImageView = (ImageView) findViewById(R.id.view_search_clear);
		searchNameButton = (Button) findViewById(R.id.search_name);
		searchGameButton = (Button) findViewById(R.id.search_game);
		searchIdButton = (Button) findViewById(R.id.search_id);
		searchNameButton.setOnClickListener(this);
		searchGameButton.setOnClickListener(this);
		searchIdButton.setOnClickListener(this);
		titleLayout = (RelativeLayout) findViewById(R.id.search_title);
		defaultTitle = (TextView) findViewById(R.id.search_title_defult);
		clearImageView.setVisibility(View.GONE);

		mEditText.addTextChangedListener(new SearchTextWatcher(this));
		clearImageView.setOnClickListener(new ClearSearchClickListener(this));
		// 搜索结果点击事件
		refreshListView.setOnItemClickListener(new GuildListItemClickListener(this));
		// The result list stays hidden until a search makes it visible.
		refreshListView.setVisibility(View.GONE);
		// 推荐游戏
		resultGrid.setOnItemClickListener(new RecommendGameClickListener());

		// The array order ID, name, game is the order onClick walks when it re-highlights; index 0
		// starts highlighted because ID is the default mode.
		searchButtons[0] = searchIdButton;
		searchButtons[1] = searchNameButton;
		searchButtons[2] = searchGameButton;
		searchButtons[0].setBackgroundDrawable(getResources().getDrawable(
				R.drawable.aty_join_sociaty_item));
		searchButtons[0].setTextColor(getResources().getColor(R.color.white));
		// The ID mode starts with a numeric keyboard, matching the state onClick sets for
		// search_id.
		mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		searchType = SEARCH_BY_ID;
		mEditText.setHint("输入公会ID");
		mEditText.clearFocus();
		// 搜索点击事件
		searchTrigger.setOnClickListener(new SearchTriggerClickListener(this));

		// The adapter starts without data; RecommendGamesCallback is given the request in
		// showLoading.
		gameAdapter = new RecommendGameAdapter(this, context,
				R.layout.item_guild_recommend_game, null);
		resultGrid.setAdapter(gameAdapter);
		showLoading();
	}

	@Override
	public void onPullDownRefresh() {
		super.onPullDownRefresh();
		// Re-runs the current search through the trigger's own click listener instead of
		// duplicating its logic.
		searchTrigger.performClick();
	}

	@Override
	public void onPullUpLoadMore() {
		super.onPullUpLoadMore();
		String key = "";
		// searchType only ever takes the three constants in this class, so the empty default key
		// is left for any other value.
		switch (searchType) {
		case SEARCH_BY_ID:
			key = "xingpei.luluSociatySearch";

			break;
		case SEARCH_BY_NAME:
			key = "xingpei.luluSociatySearch";
			break;
		case SEARCH_BY_GAME:
			key = "game.getGameSocityName";
			break;
		default:
			break;
		}
		// Uses the paging URL held by the base class with no params and no loading text, and
		// passes guildAdapter so GuildListMoreCallback can append to it.
		utils.request(context, getPageDelegate(), nextUrl, null, null,
				new GuildListMoreCallback(this, context, guildAdapter,
						refreshListView, key, this));
	}

	/**
	 * 显示loadingdotview.
	 */
	final void showLoading() {
		if (loadingView != null) {
			((ViewGroup) resultGrid.getParent()).removeView(loadingView);
		}
		loadingView = View.inflate(context, R.layout.view_loading, null);
		ImageView loadingDotView = (ImageView) loadingView
				.findViewById(R.id.iv_loading_dot);
		final ImageView dragonView = (ImageView) loadingView
				.findViewById(R.id.iv_loading_dragon);
		// The dot is visible at once, and the animation runnable is posted 50 ms later on a
		// Handler bound to the calling thread's looper.
		loadingDotView.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new LoadingAnimationRunnable(this, loadingDotView,
				dragonView), 50);
		loadingView.setLayoutParams(new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT));
		// The view is added hidden; setEmptyView then shows it only while the grid's adapter is
		// empty and hides it once data arrives.
		loadingView.setVisibility(View.GONE);
		((ViewGroup) resultGrid.getParent()).addView(loadingView);
		resultGrid.setEmptyView(loadingView);

		// Fetches the recommended games that fill resultGrid and hide the loading view.
		ApiRequest request = RequestBuilder.build(guildApi.getRecommendGames("6"));
		utils.request(
				context,
				getPageDelegate(),
				request.url,
				request.params,
				null,
				new RecommendGamesCallback(this, request));
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.BOTH;
	}

	@Override
	public void onClick(View v) {
		// Highlights the button whose id matches the clicked view and resets the other two to the
		// search colour with black text; an unmatched id resets all three.
		for (int i = 0; i < searchButtons.length; i++) {
			if (searchButtons[i].getId() == v.getId()) {
				searchButtons[i].setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.aty_join_sociaty_item));
				searchButtons[i]
						.setTextColor(getResources().getColor(R.color.white));
			} else {
				searchButtons[i].setBackgroundColor(getResources().getColor(
						R.color.search));
				searchButtons[i].setTextColor(getResources()
						.getColor(R.color.black));
			}
		}
		// The field is cleared before the mode changes, so text typed for one mode is never sent
		// under another; switching modes does not start a search.
		mEditText.setText("");
		switch (v.getId()) {
		case R.id.search_id: // 公会ID搜索
			mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			searchType = SEARCH_BY_ID;
			mEditText.setHint("输入公会ID");
			break;
		case R.id.search_game:
			searchType = SEARCH_BY_GAME;
			mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			mEditText.setHint("输入游戏名");
			break;
		case R.id.search_name:
			mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			searchType = SEARCH_BY_NAME;
			mEditText.setHint("输入公会名");
			break;
		}
	}

	/**
	 * 公会点击事件
	 *
	 */
	class GuildItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Reads the guild from guildAdapter at the tapped position and passes its int id,
			// widened to a long, as "sociaty_id".
			InterestGuildBean infoBean = (InterestGuildBean) guildAdapter
					.getItem(position);
			int guildId = infoBean.getId();
			Bundle bundle = new Bundle();
			bundle.putLong("sociaty_id", guildId);
			ActivityLauncher.start(context,
					GuildDetailsActivity.class, bundle);
		}
	}

	/**
	 * 游戏点击事件
	 *
	 */
	class RecommendGameClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Opens GuildListActivity filtered by the tapped game's id under the "gameId" key.
			GuildRecommendGameBean item = gameAdapter
					.getItem(position);
			String game_id = item.getGame_id();
			new Intent(context, GuildListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("gameId", game_id);
			ActivityLauncher.start(context,
					GuildListActivity.class, bundle);
		}
	}
}
