/*
 * Game picker built on a refreshable list: it loads the game list for the current member, marks
 * games already chosen and lets the user pick up to ten. The chosen list arrives in the "games"
 * extra, or in saved state, and is saved back under the same key. Selection changes come through
 * onSelecteStateChange, which keeps selectedGames and the count label in step. Confirm returns the
 * list with RESULT_OK and also broadcasts it as intent_action_game_change; cancel returns
 * RESULT_CANCELED.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.bean.GameBean.OnSelectLintener;
import com.miverix.lulu.ui.adapters.GameAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GameListRequests;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class SearchGameActivity extends BaseRecyclerViewActivity implements
		OnSelectLintener {
	@InjectView(R.id.search_game_count)
	protected TextView count;
	@InjectView(android.R.id.button2)
	protected Button cancel;
	@InjectView(android.R.id.button1)
	protected Button btn_confirm;

	/**
	 * Empty by default, in which case loadMore sends no request.
	 */
	String keyword = "";

	/**
	 * Games the user has chosen; membership is tested with contains, so matching relies on
	 * GameBean's equals.
	 */
	ArrayList<GameBean> selectedGames;

	ApiRequest request;

	int memberId;

	@Override
	protected android.support.v7.widget.RecyclerView.Adapter createAdapter() {
		return getAdapter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On recreation the saved bundle replaces the intent extras, so the selection made before
		// recreation is kept; a missing list becomes an empty one.
		Bundle bundle = savedInstanceState == null ? getIntent().getExtras()
				: savedInstanceState;

		selectedGames = bundle.getParcelableArrayList("games");
		if (selectedGames == null)
			selectedGames = new ArrayList<GameBean>();
		TitleBarManager.getInstance().setTitle((ViewGroup) findViewById(R.id.search_game_title), "添加公会游戏");

		memberId = UserManager.getInstance().getMemberId(this);

		// Item clicks reach GameSelectListener, which is built with this activity.
		getAdapter().setItemClickListener(new GameSelectListener(this));

		// Starts the first load straight away instead of waiting for a pull to refresh.
		onRefresh();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("games", selectedGames);
	}

	@Override
	protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}

	protected GameAdapter getAdapter() {
		// Creates the GameAdapter lazily in the base class's adapter field, so createAdapter and
		// onCreate share one instance whichever runs first.
		adapter = adapter == null ? new GameAdapter(SearchGameActivity.this,
				new ArrayList<GameBean>()) : (GameAdapter) adapter;
		return (GameAdapter) adapter;
	}

	@Override
	protected RefreshMode2 getRefreshMode() {
		return RefreshMode2.NeedRefreshAndLoadMore;
	}

	@Override
	protected void loadData() {
		// Builds the list request for memberId, finalises it through RequestBuilder2 and keeps it
		// in the request field; GameListCallback handles the response.
		request = GameListRequests.gameList(0, 0, memberId);
		request = RequestBuilder2.build(request);
		vhttp.request(this, request.url, request.params,
				2131427764, new GameListCallback(this));
	}

	@Override
	protected void loadMore(int request, int currentPager, int itemCountPerPager) {
		// Further pages are fetched only while a search keyword is set, through
		// SearchGameCallback.
		if (!TextUtils.isEmpty(keyword)) {
			vhttp.request(keyword, null, 0, new SearchGameCallback(this));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_game;
	}

	void markSelected(List<GameBean> games) {
		// Flags each loaded game that is already in selectedGames, so a reload shows earlier picks
		// as selected; nothing is scanned while the selection is empty.
		if (!selectedGames.isEmpty()) {
			for (GameBean game : games)
				if (selectedGames.contains(game))
					game.setSelected(true);
		}
	}

	@Override
	public boolean onSelecteStateChange(boolean selected, Object object) {
		if (object instanceof GameBean) {
			GameBean game = (GameBean) object;
			if (selected) {
				// A new pick is added first and taken back if the list then holds 11: with ten
				// chosen, an eleventh is added, removed again, a toast says only ten are allowed,
				// and false is returned so the item stays unselected.
				if (!selectedGames.contains(game)) {
					selectedGames.add(game);

					if (selectedGames.size() >= 11) {
						selected = !selected;
						selectedGames.remove(object);
						showMsgAsToast("只能选10个游戏");
					}
				}
			} else {
				// Deselecting removes the game only if it is present, so a repeated deselect
				// leaves the list unchanged.
				if (selectedGames.contains(game)) {
					selectedGames.remove(game);
				}
			}

			// The label shows the current count; exactly ten turns it red, and any other count
			// uses the fixed colour.
			count.setText("已选" + selectedGames.size() + "游戏");
			if (selectedGames.size() == 10)
				count.setTextColor(Color.RED);
			else
				count.setTextColor(0xFF00BDFF);
		}
		// The return value is the state the caller should display; for an object that is not a
		// GameBean the requested state is returned unchanged.
		return selected;
	}

	@OnClick(android.R.id.button2)
	public void cannel() {
		// Cancel returns no data, so the calling screen keeps its earlier selection.
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@OnClick(android.R.id.button1)
	public void confirm() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// One bundle carries the list for both the activity result and the broadcast, so both
		// receivers see the same selection.
		bundle.putParcelableArrayList("games", selectedGames);
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);

		// 发送游戏变更广播
		Intent intent2 = new Intent();
		intent2.setAction("intent_action_game_change");
		intent2.putExtras(bundle);
		sendBroadcast(intent2);
		finish();
	}

}
