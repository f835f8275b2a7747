/*
 * Searches games by name and lists them in a pull-to-refresh list that pages 30 at a time, either
 * returning the chosen Game to the caller or opening GameCenterActivity for it. The search box,
 * pull-refresh and load-more all feed loadData, which queries on a background thread and applies
 * the result on the UI thread. The shared fields offset and isRefresh, set before each call,
 * decide which page is requested, whether old rows are cleared and which list indicator is
 * stopped.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GameListAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.gamecenter.GameCenterActivity;
import com.miverix.lulu.util.ZhaizjAlert;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 找游戏
 */
public class GameSearchActivity extends BaseActivity {

	public static final String MODEL = "model";

	private EditText et_search_game;// 搜索输入框
	private XListView lv_search_game_result;// 游戏列表结果

	private List<Game> listGame = new ArrayList<Game>();
	private GameListAdapter gameAdapter;
	/**
	 * Page index rather than item count; the request skips offset * pageSize items, so offset 2
	 * starts at item 60.
	 */
	private int offset = 0;
	private final int pageSize = 30;

	/**
	 * True means the next response replaces the list and ends pull-refresh; false means it appends
	 * and ends load-more.
	 */
	private boolean isRefresh = false;

	/**
	 * 1 selects pick mode, which returns the game as a result; any other value, including the 0
	 * left when no extras exist, opens the game center.
	 */
	private int returnActivity;

	public GameSearchActivity() {
		super(R.layout.guild_search_game);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			returnActivity = extras.getInt("returnActivity");
		}

		setTitle("找游戏");
		setBack("");
		initXListView();
		// Set before the first load so its result clears the list and stops the pull-refresh
		// indicator started in initXListView.
		isRefresh = true;
		loadData("");
	}


	public void initXListView() {
		// 输入框
		et_search_game = (EditText) findViewById(R.id.et_search_game);
		et_search_game.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& (KeyEvent.KEYCODE_ENTER == keyCode)) {
					// 二级搜索
					isRefresh = true;
					// A new search term restarts paging from the first page.
					offset = 0;
					gameAdapter.removeAll();
					loadData(et_search_game.getText().toString());
					return true;
				}
				return false;
			}
		});
		lv_search_game_result = (XListView) findViewById(R.id.lv_search_game_result);
		lv_search_game_result
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (returnActivity == 1) {
							final Game model = gameAdapter
									.getItem(position - 1);
							ZhaizjAlert.showAlert(context, "提示",
									"确定选择\"" + model.getGame_cname() + "\"",
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(
													GameSearchActivity.this,
													BaseActivity.class);
											Bundle bundle = new Bundle();
											bundle.putSerializable("game",model);
											intent.putExtras(bundle);
											// The caller receives the selected Game as the
											// serializable extra "game" together with RESULT_OK.
											setResult(RESULT_OK, intent);
											finish();
										}
									});
						} else {
							Intent intent = new Intent(GameSearchActivity.this,
									GameCenterActivity.class);
							Bundle bundle = new Bundle();
							Game model = gameAdapter.getList().get(
									position - 1);
							// The game center gets the game's fields as separate string extras
							// instead of the Game object.
							bundle.putString("game_cname",
									model.getGame_cname());
							bundle.putString("game_logo", model.getGame_log());
							bundle.putString("game_id", model.getGame_id());
							bundle.putString("game_url", model.getGame_adown());
							intent.putExtras(bundle);
							startActivity(intent);
						}
					}
				});
		// Load-more stays off until a response returns a full page.
		lv_search_game_result.setPullLoadEnable(false);
		lv_search_game_result.setPullRefreshEnable(true);
		lv_search_game_result.pullRefreshing();// 立刻刷新
		gameAdapter = new GameListAdapter(this, listGame);
		lv_search_game_result.setAdapter(gameAdapter);
		lv_search_game_result.setVisibility(View.VISIBLE);
		lv_search_game_result.pullRefreshing();
		lv_search_game_result.onLoading();
		lv_search_game_result
				.setXListViewListener(new XListView.IXListViewListener() {
					@Override
					public void onRefresh() {
						isRefresh = true;
						offset = 0;
						loadData(et_search_game.getText().toString());
					}

					@Override
					public void onLoadMore() {
						isRefresh = false;
						loadData(et_search_game.getText().toString());
					}
				});
	}


	public void loadData(final String game_name) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// offset is read when the thread runs, so it must be set before loadData is
				// called.
				final ResponseGame responseGame = guildHttp.getGameInfoByGameName(game_name,
						pageSize, offset * pageSize);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (IsNetValidate(responseGame)) {
							if (isRefresh) {
								// After a refresh of 30 items, offset goes 0 to 1, so the next
								// load-more requests items 30 to 59.
								offset = 0;
								gameAdapter.removeAll();
							}
							// Paging stops when a page has fewer than pageSize items (under
							// 30). Only a full page of 30 advances offset and keeps load-more on.
							if (responseGame.getGameList().isEmpty()
									|| responseGame.getGameList().size() < pageSize) {
								lv_search_game_result.setPullLoadEnable(false);
							} else {
								offset++;
								lv_search_game_result.setPullLoadEnable(true);
							}
							gameAdapter.addAll(responseGame.getGameList());
							hideLoading();
						} else {
							// Retry repeats the same search term with the current offset and
							// isRefresh.
							showErrorNetWork(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									showLoading();
									loadData(game_name);
								}
							});
						}

						// Runs on failure too, so the active indicator never stays spinning.
						if (isRefresh) {
							refreshPull();
						} else {
							refreshLoad();
						}

					}
				});
			}
		}).start();
	}

	/**
	 * Stops load-more only if it is active, which makes the call harmless after a refresh.
	 */
	private void refreshLoad() {
		if (lv_search_game_result.getPullLoading()) {
			lv_search_game_result.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (lv_search_game_result.getPullRefreshing()) {
			lv_search_game_result.stopRefresh();
		}
	}
}
