/*
 * Lists another member's games from a serialized list passed in the launching intent under
 * MEMBER_GAMES, and shows an empty notice when there are none; the ActionTask callbacks do no
 * work.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.NewMyGameAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ui.base.BaseEditActivity;

import java.util.List;

public class MemberGamesActivity extends BaseEditActivity implements View.OnClickListener {

	private ListView mListView;
	private List<Game> gameList;
	public static final String MEMBER_GAMES = "MEMBER_GAMES";

	public MemberGamesActivity() {
		super(R.layout.layout_member_game);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("TA的游戏");
		setBack("");
		initView();
	}

	public void initView() {
		mListView = (ListView) findViewById(android.R.id.list);
		final Intent intent = getIntent();
		// getExtras() must be non-null, so callers have to put extras in the intent. A missing
		// MEMBER_GAMES key gives a null list, which still reaches the adapter and shows the empty
		// notice.
		gameList = (List<Game>) intent.getExtras().getSerializable(MEMBER_GAMES);
		final NewMyGameAdapter gameAdapter = new NewMyGameAdapter(this, gameList);
		mListView.setAdapter(gameAdapter);
		if (gameList == null || gameList.size() == 0) {
			showEmpty("没有喜欢的游戏=_=!");
		}
	}

	/**
	 * Hands the URL to the system with ACTION_VIEW, so whichever app handles that URL opens it.
	 */
	private void downLoadApk(String url) {
		Intent intent = new Intent();
		Uri content_url = Uri.parse(url);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(content_url);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {

	}

	public static final String GET_GAME = "get_game_list";
	public static final String NOW_LOADING = "加载中....";
	public static final String INSTALLED = "installed";

	@Override
	public void onLoaded(String... result) {

	}

	@Override
	public String onActionChanges(String... args) {
		return null;
	}
}
