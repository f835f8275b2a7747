/*
 * Pages through a guild's games and opens a game's gift screen on tap. loadData requests LIMIT
 * games at a time, with offset counting pages. The listener either replaces the list (refresh) or
 * appends to it (load more), and keeps load-more enabled only while full pages keep arriving.
 * Pull-to-refresh resets offset to 0 while load-more keeps it, and both go through the same
 * listener.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GiftGameAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGameRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.gift.GameGiftsActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GuildGiftHallActivity extends BaseActivity implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener {

	public static final String GUILD_ID = "sociaty_id";

	private XListView mListView;
	private List<Game> mGames;
	private GiftGameAdapter mAdapter;

	// 加载参数
	private final int LIMIT = 10;
	/**
	 * This is a page counter, not a row count; the request offset is offset * LIMIT.
	 */
	private int offset = 0;

	private String sociaty_id;

	public GuildGiftHallActivity() {
		super(R.layout.activity_guild_gift);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only the intent extras are read here, with no saved-state fallback.
		sociaty_id = getIntent().getExtras().getString(GUILD_ID);
		setTitle("公会礼包");
		setBack("");

		this.initView();
		this.loadData(true);
	}

	private void initView() {
		mGames = new ArrayList<Game>();
		mAdapter = new GiftGameAdapter(this, mGames);

		mListView = (XListView) this.findViewById(android.R.id.list);
		mListView.setAdapter(mAdapter);

		// Load-more stays off until a full page arrives.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		// Starts the loading state that hideLoading ends once a successful response arrives.
		mListView.onLoading();
	}

	private void loadData(final boolean isUpdate) {
		GetSociatyGameRequest sociatyGameRequest = new GetSociatyGameRequest();
		GetSociatyGameRequest.GetSociatyGameReq req = new GetSociatyGameRequest.GetSociatyGameReq();
		req.sociaty_id = sociaty_id;
		req.limit = LIMIT;
		// Example: after two full pages offset is 2, so this request skips 20 rows.
		req.offset = offset * LIMIT;

		sociatyGameRequest.setResquestBean(req);
		sociatyGameRequest
				.setOnResquestListener(new NetHelper.IRequestListener<GetSociatyGameRequest.GetSociatyGameRes>() {

					@Override
					public void onComplete(GetSociatyGameRequest.GetSociatyGameRes response) {
						if (response.errorCode == 0) {
							// A refresh clears old rows before adding; load-more appends to them.
							if (isUpdate) {
								mAdapter.removeAll();
								refreshPull();
							} else
								refreshLoad();
							hideLoading();

							if (response.data != null && response.data.size() > 0) {
								// A full page of 10 means more rows may follow, so the page
								// counter advances. A shorter page is the last one, so the counter
								// returns to 0 and load-more is turned off.
								if (response.data.size() == LIMIT) {
									offset++;
									mListView.setPullLoadEnable(true);
								} else {
									offset = 0;
									mListView.setPullLoadEnable(false);
								}
								mAdapter.addAll(response.data);
							}

							else {
								// An empty result with offset 0 means the first page is empty, so
								// the empty message shows; an empty later page only turns
								// load-more off.
								if (offset == 0) {
									mListView.setPullLoadEnable(false);
									offset = 0;
									showEmpty("会长太懒没有申请礼包=_=!");
								} else {
									mListView.setPullLoadEnable(false);
								}
							}
						} else {
							// On a server error both pull indicators close and loading hides,
							// leaving the current rows in place.
							refreshPull();
							refreshLoad();
							hideLoading();
						}
					}

					@Override
					public void onException(VolleyError error) {
						showErrorNetWork(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The retry reloads in the same mode from the current offset.
								loadData(isUpdate);
							}
						});
					}
				});
		sociatyGameRequest.excute();
	}

	@Override
	public void onRefresh() {
		offset = 0;
		this.loadData(true);
	}

	@Override
	public void onLoadMore() {
		this.loadData(false);
	}

	/**
	 * @description:停止加载更多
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The guard keeps an empty list from being indexed.
		if (mGames != null && mGames.size() > 0) {
			// 列表首项为下拉刷新头
			Game game = mGames.get(position - 1);
			// Only a game whose gift count is neither empty nor "0" opens the gift screen.
			if (!TextUtils.isEmpty(game.getGift_count())
					&& !game.getGift_count().equals("0")) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The extras pass a "guild" type flag, the guild id and the tapped Game to
				// GameGiftsActivity.
				bundle.putString("guildType", "guild");
				bundle.putString("guildId", sociaty_id);
				bundle.putSerializable("gameInfo", game);
				intent.setClass(GuildGiftHallActivity.this, GameGiftsActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}
}
