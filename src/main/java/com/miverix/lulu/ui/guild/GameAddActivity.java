/*
 * Searches games by name in pages of 30 and lets the user tick games to add to the guild passed in
 * as the "sociaty_id" extra. Each search runs on a worker thread and posts back to the UI thread,
 * where a sequence number drops answers superseded by a newer request. offset counts the pages
 * loaded: refresh and Enter reset it and clear the list, while load-more keeps it. Going back
 * submits all ticked game ids in one request and finishes with RESULT_OK or RESULT_CANCELED
 * depending on the outcome.
 */
package com.miverix.lulu.ui.guild;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildAddGameAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加游戏
 */
public class GameAddActivity extends BaseActivity {
	/**
	 * 公会实体
	 */
	public static final String MODEL = "model";

	private EditText et_search_game;
	private XListView lv_search_game_result;
	private GuildAddGameAdapter gameAdapter;
	// 集合对象
	private List<Game> listGame = new ArrayList<Game>();
	private ResponseBase responseBase;
	// 当前页
	private int offset = 0;
	private int PAGE_SIZE = 30;
	private String sociaty_id;
	// 是否是更新操作
	private boolean isUpdate = true;
	// 最近一次请求的序号
	private int loadSeq = 0;

	public GameAddActivity() {
		super(R.layout.guild_search_game);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		sociaty_id = getIntent().getExtras().getString("sociaty_id");
		setTitle("添加游戏");
		setBack("");
		initXListView();
		// An empty name loads the first page of unfiltered results.
		loadData("");
	}

	public void initXListView() {
		et_search_game = (EditText) findViewById(R.id.et_search_game);
		et_search_game.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Only the key-down of Enter triggers a search, so one press starts one request.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_ENTER:
						isUpdate = true;
						offset = 0;
						loadData(et_search_game.getText().toString());
						result = true;
						break;
					default:
						break;
					}
				}
				return result;
			}
		});
		lv_search_game_result = (XListView) findViewById(R.id.lv_search_game_result);
		lv_search_game_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions are one ahead of the adapter's list, so position 1 maps to the
				// first game; the tap toggles that game's checked flag.
				boolean state = gameAdapter.getList().get(position - 1).isChecked();
				gameAdapter.getList().get(position - 1).setChecked(!state);
				gameAdapter.notifyDataSetChanged();
			}
		});
		// Load-more stays off until a page comes back non-empty.
		lv_search_game_result.setPullLoadEnable(false);
		lv_search_game_result.setPullRefreshEnable(true);
		lv_search_game_result.pullRefreshing();
		gameAdapter = new GuildAddGameAdapter(GameAddActivity.this, listGame);
		lv_search_game_result.setAdapter(gameAdapter);
		lv_search_game_result.setVisibility(View.VISIBLE);
		lv_search_game_result.pullRefreshing();
		lv_search_game_result.onLoading();
		lv_search_game_result.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				isUpdate = true;
				offset = 0;
				loadData(et_search_game.getText().toString());
			}

			@Override
			public void onLoadMore() {
				isUpdate = false;
				loadData(et_search_game.getText().toString());
			}
		});
	}

	public void loadData(final String game_name) {
		// Captures the request number, page and mode at call time, so the worker and the stale
		// check use values that later taps cannot change.
		final int seq = ++loadSeq;
		final int pageOffset = offset;
		final boolean update = isUpdate;
		new Thread(new Runnable() {
			public void run() {
				// The server offset counts items, not pages: page 2 asks for 30 items starting at
				// item 60.
				final ResponseGame responseGame = guildHttp.getGameInfoByGameName(game_name, PAGE_SIZE, pageOffset * PAGE_SIZE);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A newer request supersedes this one; its indicator is stopped unless the
						// newer request is of the same kind.
						if (seq != loadSeq) {
							// For example, a refresh followed by a load-more: the refresh's answer
							// arrives stale, the kinds differ, so its pull indicator stops here,
							// and the load-more's own answer stops the other indicator.
							if (update != isUpdate) {
								if (update)
									refreshPull();
								else
									refreshLoad();
							}
							return;
						}
						// A refresh answer replaces the list and restarts paging at 0 before this
						// page is counted.
						if (isUpdate) {
							offset = 0;
							gameAdapter.removeAll();
						}
						if (IsNetValidate(responseGame)) {
							// A non-empty page advances offset by one and enables load-more; an
							// empty page disables load-more, which ends paging.
							if (responseGame.getGameList() != null && responseGame.getGameList().size() > 0) {
								offset += 1;
								lv_search_game_result.setPullLoadEnable(true);
							} else {
								lv_search_game_result.setPullLoadEnable(false);
							}
							gameAdapter.addAll(responseGame.getGameList());
							if (isUpdate)
								refreshPull();
							else
								refreshLoad();
							hideLoading();
						} else
							showErrorNetWork(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Retrying reuses the same name, with offset and mode as they
									// stand at the time of the tap.
									showLoading();
									loadData(game_name);
								}
							});
					}
				});
			}
		}).start();
	}

	private void refreshLoad() {
		// Each indicator is stopped only while it is running.
		if (lv_search_game_result.getPullLoading()) {
			lv_search_game_result.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (lv_search_game_result.getPullRefreshing()) {
			lv_search_game_result.stopRefresh();
		}
	}

	@Override
	public void onBackPressed() {
		// Collects ticked games across all loaded pages. With none ticked, the screen closes as
		// cancelled without sending a request.
		List<Game> gameList = gameAdapter.getList();
		List<Game> addGameList = new ArrayList<Game>();
		for (Game game : gameList) {
			if (game.isChecked()) {
				addGameList.add(game);
			}
		}
		// 保存游戏
		if (addGameList.size() > 0) {
			addGames(addGameList);
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private void addGames(List<Game> games) {
		StringBuilder strBuilder = new StringBuilder();
		for (Game __game : games) {
			strBuilder.append(__game.getGame_id());
			strBuilder.append(",");
		}
		// Drops the trailing comma, so ids 5 and 9 give "5,9". The caller passes at least one
		// game, so the builder is never empty here.
		final String gameIds = strBuilder.substring(0, strBuilder.length() - 1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The result is set only after the server answers; the screen then finishes on the
				// UI thread.
				responseBase = guildHttp.addFocusGame(GlobalData.getInstance().getMemberId(), sociaty_id, gameIds);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (IsNetValidate(responseBase)) {
							setResult(RESULT_OK);
						} else {
							setResult(RESULT_CANCELED);
						}
						finish();
					}
				});
			}
		}).start();

	}
}
