/*
 * Collects a new sociaty's name, notice, verification switch and chosen games into a
 * CreateSociatyBean and submits it. The bean survives recreation through the saved-instance
 * bundle. The add-game button opens SociatyGameEditActivity with the current games converted to
 * GameBeans; its result replaces the bean's games, refills the grid adapter and updates the count
 * label. Submitting first copies the form fields into the bean, then builds the request through
 * RequestBuilder2 and sends it with a CreateSociatyCallback.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.http.model.CreateSociatyBean;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;

/**
 * 创建公会界面
 * 
 * <ul>
 * 功能
 * <li>1.获取已登录用户id，通过{@link com.miverix.lulu.utils.UserManager}.</li>
 * <li>2.从用户界面获取公会名称,简介,感兴趣的游戏</li>
 * <li>3.在该类中，会初始化选择游戏页面按钮</li>
 * </ul>
 * 
 */
public class CreateSociatyActivity extends BaseActivity {

	@InjectView(R.id.create_sociaty_name)
	protected EditText mSociatyName;
	@InjectView(R.id.create_sociaty_verify)
	protected SwitchButton switcher;
	@InjectView(R.id.create_sociaty_notice)
	protected EditText mSociatyNotice;
	@InjectView(R.id.create_sociaty_game_count)
	protected TextView mSociatyInterestGameCount;
	@InjectView(R.id.create_sociaty_games)
	protected GridView mGridView;

	/**
	 * 承载公会信息
	 */
	CreateSociatyBean sociatyBean;
	/**
	 * Feeds the games grid from the picker's result; its list starts empty with room for ten
	 * entries.
	 */
	private SelectedGameAdapter gameAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_sociaty);
		// The search_game_title view is cast to ViewGroup, so the layout must provide it as a
		// container.
		TitleBarManager.getInstance().setTitle((ViewGroup) findViewById(R.id.search_game_title), "创建公会");
		// A fresh start gets a new bean owned by the logged-in user. On recreation the bean comes
		// from the "sociaty" entry, and is null if that key is absent.
		if (savedInstanceState == null) {
			sociatyBean = new CreateSociatyBean();
			sociatyBean.setMember_id(UserManager.getInstance().getUserId(this));
		} else { // 重新onCreate的时候从保存的状态中获取公会信息
			sociatyBean = (CreateSociatyBean) savedInstanceState
					.getSerializable("sociaty");
		}
		// The adapter always starts empty, even when a restored bean already holds games, so the
		// grid only fills after the next picker result.
		gameAdapter = new SelectedGameAdapter(this, R.layout.item_selected_game,
				android.R.id.text1, new ArrayList<GameBean>(10));
		mGridView.setAdapter(gameAdapter);
		mSociatyName.addTextChangedListener(new SociatyNameWatcher(this));

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The bean, including games already picked, is stored under the same "sociaty" key
		// onCreate reads back; text fields reach it only on submit, so unsubmitted input is not
		// part of this entry.
		outState.putSerializable("sociaty", sociatyBean);
	}

	@OnClick(R.id.create_sociaty_submit)
	protected void createSociaty() {
		// collectForm must run before the request is built: name, notice and verify flag reach the
		// bean only there, while its games were set earlier by showSelectedGames.
		collectForm();
		ApiRequest apiRequest = RequestBuilder2
				.build(RequestBuilder2.createSociaty(sociatyBean));
		vhttp.request(this, apiRequest.url, apiRequest.params,
				2131427723, new CreateSociatyCallback(
						this));
	}

	@OnClick(R.id.create_sociaty_add_game)
	public void addGameClick() {
		Intent intent = new Intent(this, SociatyGameEditActivity.class);
		Bundle bundle = new Bundle();
		// The picker gets the current games as GameBeans (an empty list when none are set) plus
		// the activity_name string; request code 1 is the one matched in onActivityResult.
		bundle.putParcelableArrayList("games", toGameBeans(sociatyBean.getSociaty_gameList()));
		bundle.putString("activity_name", "CreateSociatyActivity");
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1:
			// A cancelled result or any other request code leaves the current selection untouched.
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<GameBean> games = data
						.getParcelableArrayListExtra("games");
				showSelectedGames(games);

			}

			break;
		default:
			break;
		}
	}

	/**
	 * 收集表单数据。
	 */
	protected void collectForm() {
		// Recreates the bean when it is null, for example when saved state had no "sociaty" entry,
		// so the setters below always have a target.
		if (sociatyBean == null)
			sociatyBean = new CreateSociatyBean();

		// The member id is refreshed on every submit; name and notice are trimmed, and the verify
		// flag becomes "1" when the switch is checked, otherwise "0".
		sociatyBean.setMember_id(UserManager.getInstance().getUserId(this));
		sociatyBean.setSociaty_name(mSociatyName.getText().toString().trim());
		sociatyBean.setSociaty_notice(mSociatyNotice.getText().toString()
				.trim());
		sociatyBean.setSociaty_verify(switcher.isChecked() ? "1" : "0");
	}

	protected void showSelectedGames(ArrayList<GameBean> games) {
		// A null list is ignored; otherwise the bean's games are replaced and the grid and label
		// are rebuilt from the same list, e.g. three games give "3款游戏".
		if (games != null) {
			sociatyBean.setSociaty_game(toInternalGames(games));
			if (gameAdapter != null) {
				gameAdapter.clear();
				gameAdapter.addAll(games);
				mSociatyInterestGameCount.setText(gameAdapter.getCount() + "款游戏");
			}
		}

	}

	/**
	 * The bean (version C's) keeps its games as InternalGameBeans, the game picker hands on
	 * GameBeans: the same games, by id and names.
	 */
	static ArrayList<InternalGameBean> toInternalGames(ArrayList<GameBean> games) {
		// Copies id, both names, game_log and game_adown one game at a time in list order; unlike
		// toGameBeans it expects a non-null list.
		ArrayList<InternalGameBean> internalGames = new ArrayList<InternalGameBean>();
		for (GameBean game : games) {
			InternalGameBean internalGame = new InternalGameBean();
			internalGame.setId((int) game.getId());
			internalGame.setGame_cname(game.getGame_cname());
			internalGame.setGame_ename(game.getGame_ename());
			internalGame.setGame_log(game.getGame_log());
			internalGame.setGame_adown(game.getGame_adown());
			internalGames.add(internalGame);
		}
		return internalGames;
	}

	/**
	 * Reverse mapping; a null list yields an empty one, which lets addGameClick run before any
	 * game has been chosen.
	 */
	static ArrayList<GameBean> toGameBeans(ArrayList<InternalGameBean> internalGames) {
		ArrayList<GameBean> games = new ArrayList<GameBean>();
		if (internalGames != null) {
			for (InternalGameBean internalGame : internalGames) {
				GameBean game = new GameBean();
				game.setId(internalGame.getId());
				game.setGame_cname(internalGame.getGame_cname());
				game.setGame_ename(internalGame.getGame_ename());
				game.setGame_log(internalGame.getGame_log());
				game.setGame_adown(internalGame.getGame_adown());
				games.add(game);
			}
		}
		return games;
	}
}
