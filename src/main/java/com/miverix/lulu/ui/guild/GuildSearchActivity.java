/*
 * Searches guilds by a typed query, sending one server search per guild type on a background
 * thread and merging every non-empty result list into one list view. A query comes either from the
 * launching intent's "request" and "typeid" extras, which start a search at once, or from the
 * search button. The button sets the type count from whether the text is all digits. The worker
 * thread reads the shared request and typeid fields; the adapter is cleared before the search and
 * filled on the UI thread afterwards.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.ui.base.BaseActivity;
import com.belvaro.lulu.widget.ClearEditText;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/** 查询公会列表界面 */
public class GuildSearchActivity extends BaseActivity {
	/**
	 * Starts at 3 or 2 on each search, the count of type requests; loadData's loop counts a copy
	 * down to -1, so a retry requests the same types again.
	 */
	private Button btn_search_control;
	private ClearEditText et_search_game;
	private XListView lv_search_game_result;
	private GuildAdapter guildAdpater;
	private String request;
	private ResponseGuild responseGuild;
	/**
	 * Written by the worker thread and read in its UI callback; true when at least one type search
	 * passed IsNetValidate.
	 */
	boolean netValid;
	/**
	 * Also read from the "typeid" extra in onCreate, so a caller can choose how many type searches
	 * run before any button press.
	 */
	private int typeid;
	private List<Guild> guildList = new ArrayList<Guild>();

	public GuildSearchActivity() {
		super(R.layout.guild_search);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		// The launching intent must carry extras; getInt gives 0 when typeid is absent, and then
		// loadData sends no requests and shows the network error view.
		typeid = b.getInt("typeid");
		request = b.getString("request");
		setTitle("找公会");
		setBack("");
		initView();
		initGuildListView();
		// initGuildListView has already run here, which matters because loadData uses the list
		// view and adapter it creates.
		if (!TextUtils.isEmpty(request)) {
			loadData();
		}

	}

	/** 初始化布局 */
	private void initView() {
		et_search_game = (ClearEditText) findViewById(R.id.et_search_game);
		if (!TextUtils.isEmpty(request)) {
			et_search_game.setText(request);
		}
		et_search_game.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		btn_search_control = (Button) findViewById(R.id.btn_search_control);
		btn_search_control.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the trimmed length is checked; the untrimmed text becomes the query.
				if (et_search_game.getText().toString().trim().length() > 0) {
					// Example: "123" keeps 3 and searches types 2, 3 and 1; "abc" drops to 2 and
					// searches types 3 and 1 only.
					typeid = 3;
					if (!StringUtils.isNumeric(et_search_game.getText())) {
						typeid--;
					}
					request = et_search_game.getText().toString();
					loadData();
					// Clearing the box after loadData does not change the search, since the worker
					// reads the request field, not the text box.
					et_search_game.setText("");
				} else {
					ShowToast("查询条件不能为空");
				}
			}
		});
	}

	/** 从服务器获取数据 */
	public void loadData() {
		lv_search_game_result.onLoading();
		guildAdpater.removeAll();
		new Thread(new Runnable() {
			@Override
			public void run() {
				netValid = false;
				int typeid = GuildSearchActivity.this.typeid;
				final List<Guild> found = new ArrayList<Guild>();
				// Post-decrement means the body sees the count minus one down to 0, so the switch
				// maps 2, 1, 0 to type values 2, 3, 1.
				while (typeid-- > 0) {
					int typeValue = 0;
					switch (typeid) {
					case 0:
						typeValue = 1;
						break;
					case 1:
						typeValue = 3;
						break;
					case 2:
						typeValue = 2;
						break;
					}
					responseGuild = guildHttp.searchSociatyByType(String.valueOf(typeValue), request, 20, 0);
					// One valid response is enough to show results; failures of the other types
					// are ignored.
					if (IsNetValidate(responseGuild)) {
						netValid = true;
					}
					if (responseGuild.getGuildList() != null && responseGuild.getGuildList().size() > 0) {
						found.addAll(responseGuild.getGuildList());
					}
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (netValid) {
							hideLoading();
							lv_search_game_result.stopLoadMore();
							lv_search_game_result.stopRefresh();
							guildAdpater.addAll(found);
						} else {
							// Retry runs the whole search again with the current request and
							// typeid.
							showErrorNetWork(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									showLoading();
									loadData();
								}
							});
						}
						if (TextUtils.isEmpty(request)) {
							showEmpty("查询条件不能为空");
						}
						refreshPull();
					}
				});

			}
		}).start();

	}

	/** 初始化公会列表 */
	public void initGuildListView() {
		lv_search_game_result = (XListView) findViewById(R.id.lv_search_game_result);
		lv_search_game_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(GuildSearchActivity.this, GuildDetailActivity.class);
				// The adapter index is position minus one, so list position 1 shows adapter item
				// 0.
				Guild model = guildAdpater.getItem(position - 1);
				Bundle b = new Bundle();
				b.putString("sociaty_id", model.getSociaty_id());
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		lv_search_game_result.setPullLoadEnable(false);
		lv_search_game_result.setPullRefreshEnable(true);
		// The list starts in the refreshing state, and refreshPull in loadData's UI callback ends
		// it.
		lv_search_game_result.pullRefreshing();
		lv_search_game_result.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// A pull only ends the refresh state; it does not fetch again.
				refreshPull();
			}

			@Override
			public void onLoadMore() {
				refreshLoad();
			}
		});
		guildAdpater = new GuildAdapter(GuildSearchActivity.this, guildList);
		lv_search_game_result.setAdapter(guildAdpater);
	}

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
