/*
 * Lists games that have no guild, lets the user tick up to a limit of them and hands the ticked
 * list back to the launching screen. The first page is requested once the adapters exist, a search
 * re-requests with the typed keyword, and pull-down either rebuilds everything or fetches the base
 * class's next URL. GameSelectionHelper links the list adapter, the selected-games grid adapter
 * and the footer, so ticking in the list moves items into the grid. The starting selection comes
 * from the saved instance bundle after a recreation and from the "select" preferences otherwise.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.prinetra.lib.session.tracking.PageTracker;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.helper.GameSelectionHelper;
import com.miverix.lulu.http.model.EnjoyGameBean;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.ui.adapter.game.GuildGameAdapter;
import com.miverix.lulu.ui.adapter.game.SelectedGameAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchGame2JoinActivity extends BPullRefreshActivity implements
		View.OnClickListener {

	private GuildApi apiService;

	private View footView = null;
	Button confirmBtn = null;
	// 已有游戏
	private GridView ownerGv = null;
	// 可以选择的游戏
	GuildGameAdapter gameAdapter = null;
	SelectedGameAdapter selectedAdapter = null;
	/**
	 * 游戏的选择
	 */
	GameSelectionHelper selectionManager = null;
	// 已经选择过的游戏列表
	List<EnjoyGameBean> selectedItems = new ArrayList<EnjoyGameBean>();
	public static final String SELECTED_GAME_LIST_KEY = "selected_game_list";
	// 选择过的游戏Id
	Set<String> checkedIds = new HashSet<String>();
	private SharedPreferences sp = null;
	public static final String CHECKED_GAME_IDS_KEY = "checked_game_ids";
	public static final String TEMP_CHECKED_GAME_IDS_KEY = "temp_checked_game_ids";
	public static final String DEFAULT_LIMIT_KEY = "defaultLimit";
	private Button searchBtn = null;
	private EditText search_content_et = null;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_search_game2_join;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		apiService = GuildApi.getInstance();
		sp = getSharedPreferences("select", Context.MODE_PRIVATE);
		// With a saved bundle, the ids and items saved by onSaveInstanceState are restored;
		// otherwise the persisted id set and a JSON list of items are read from preferences.
		if (null != savedInstanceState || null == sp) {
			checkedIds = new HashSet<String>(
					savedInstanceState
							.getStringArrayList(TEMP_CHECKED_GAME_IDS_KEY));
			ArrayList<EnjoyGameBean> temp = savedInstanceState
					.getParcelableArrayList("selectedItems");
			// A bundle without a "selectedItems" list keeps the empty list the field started with.
			if (null != temp) {
				selectedItems = temp;
			}
		} else {
			checkedIds = sp.getStringSet(CHECKED_GAME_IDS_KEY,
					new HashSet<String>());
			// A missing key parses the default "[]" into an empty list.
			selectedItems = JSON.parseArray(
					sp.getString("selectedItemsJsonString", "[]"),
					EnjoyGameBean.class);
		}
		// Order matters: initAdapters uses the views found here, and bindListeners needs the
		// adapters and the helper that initAdapters creates.
		findViews();
		initAdapters();
		bindListeners();
	}

	private void findViews() {
		search_content_et = (EditText) findViewById(R.id.search_content);
		searchBtn = (Button) findViewById(R.id.search_button);
		footView = findViewById(R.id.foot_view);
		confirmBtn = (Button) findViewById(R.id.confirm);
		ownerGv = (GridView) findViewById(R.id.select_game);
		setLeftTextAction(getString(R.string.enjoy_game));
	}

	/**
	 * Maximum number of games that may be ticked; 10 unless the launching intent passes
	 * DEFAULT_LIMIT_KEY.
	 */
	int defaultLimit = 10;

	/**
	 * init adapter
	 */
	private void initAdapters() {
		defaultLimit = getIntent().getIntExtra(DEFAULT_LIMIT_KEY, 10);
		gameAdapter = new GuildGameAdapter(this, R.layout.item_guild_game);
		selectedAdapter = new SelectedGameAdapter(this,
				R.layout.item_selected_game);
		// With a limit of 5, the tip reads "只能选5个游戏" and, with nothing ticked, the button reads
		// "(0/5" followed by the tt_ok string and ")".
		gameAdapter.setLimitTip("只能选" + defaultLimit + "个游戏");
		refreshListView.setAdapter(gameAdapter);
		ownerGv.setAdapter(selectedAdapter);

		// The helper tracks the ticks and shows or hides the footer; it starts from its own count,
		// which is why the footer is set from getSelectedCount just below.
		selectionManager = new GameSelectionHelper(gameAdapter,
				selectedAdapter, footView);
		confirmBtn
				.setText("(" + selectionManager.getSelectedCount() + "/" + defaultLimit + getString(R.string.tt_ok)
						+ ")");
		if (selectionManager.getSelectedCount() > 0) {
			footView.setVisibility(View.VISIBLE);
		} else {
			footView.setVisibility(View.GONE);
		}
		// First request: page size "20", the current page from PageTracker and an empty keyword,
		// handled by InitialGamesCallback under the "game.getNoSocityGame" key.
		int currentPage = PageTracker.getInstance().getCurrentPage();
		ApiRequest request = RequestBuilder.build(apiService.getNoSociatyGames(String
				.valueOf(20), currentPage + "", "", ""));
		utils.request(context, getPageDelegate(), request.url, request.params,
				null, new InitialGamesCallback(this, context, gameAdapter,
						refreshListView, "game.getNoSocityGame",
						this));

	}

	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		searchBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		// Ticks in the list go to GameCheckListener and selection changes to
		// SelectionChangeListener; taps in the selected grid are handled by the helper itself.
		gameAdapter.setOnGameCheckListener(new GameCheckListener(this));
		selectionManager.setOnSelectChangeListener(new SelectionChangeListener(this));
		refreshListView.setOnItemClickListener(new GameItemClickListener(this));
		gameAdapter.setSelectionHelper(selectionManager);
		gameAdapter.bindActivity(this);
		ownerGv.setOnItemClickListener(selectionManager);
	}

	/**
	 * 搜索
	 * 
	 * @param content 搜索内容
	 */
	private void searchGames(String content) {
		// Same request as the initial load with the keyword filled in, but the result goes to
		// SearchGamesCallback.
		int currentPage = PageTracker.getInstance().getCurrentPage();
		ApiRequest request = RequestBuilder.build(apiService.getNoSociatyGames(String
				.valueOf(20), currentPage + "", content, ""));
		utils.request(context, getPageDelegate(), request.url, request.params,
				null, new SearchGamesCallback(this, context, gameAdapter,
						refreshListView, "game.getNoSocityGame",
						this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			String content = search_content_et.getText().toString();
			// An empty field sends an empty keyword, which is the same query as the initial load.
			if (TextUtils.isEmpty(content)) {
				searchGames("");
			} else {
				searchGames(content);
			}
			break;
		case R.id.confirm:
			// The cast requires getDataList to return an ArrayList, because the extra is written
			// with putParcelableArrayListExtra.
			@SuppressWarnings("unchecked")
			ArrayList<EnjoyGameBean> items = (ArrayList<EnjoyGameBean>) selectedAdapter
					.getDataList();
			Intent data = getIntent();
			data.putParcelableArrayListExtra(SELECTED_GAME_LIST_KEY, items);
			// The list goes back with RESULT_CANCELED, so the caller must read
			// SELECTED_GAME_LIST_KEY without testing for RESULT_OK.
			setResult(RESULT_CANCELED, data);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownRefresh() {
		super.onPullDownRefresh();
		// An empty list means the first load produced nothing, so new adapters and a new helper
		// are built and the listeners are bound again; otherwise only the next page is fetched.
		if (gameAdapter.getCount() == 0) {
			initAdapters();
			bindListeners();
		} else {
			reloadGames();
		}
	}

	/**
	 * 重新加载游戏
	 */
	private void reloadGames() {
		// Uses nextUrl from the base class with no extra params and shows the loading text during
		// the request.
		utils.request(context, getPageDelegate(), nextUrl, null, getString(R.string.laoding),
				new ReloadGamesCallback(this, context, gameAdapter,
						refreshListView,
						"game.getNoSocityGame", this));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the same keys that initViews reads back after a recreation, taking the ids from
		// the helper rather than from the checkedIds field.
		outState.putStringArrayList(TEMP_CHECKED_GAME_IDS_KEY,
				new ArrayList<String>(selectionManager.getCheckedIds()));
		outState.putParcelableArrayList("selectedItems",
				(ArrayList<EnjoyGameBean>) selectedAdapter.getDataList());
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_END;
	}

	@Override
	public void onBackPressed() {
		// Leaving by Back never puts the selection into the result intent.
		super.onBackPressed();
		finish();
	}

}
