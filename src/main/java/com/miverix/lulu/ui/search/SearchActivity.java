/*
 * Collects a search keyword and sends it to one of several result screens. As the user types,
 * afterTextChanged shows the row of search categories only while the field holds at least one
 * character. Tapping a category row reads the current text and refuses an empty keyword with a
 * toast. Otherwise it starts the matching result activity with the keyword in the extras under
 * SEARCH_KEY. The guild-by-ID row also sets a searchById flag and reuses the guild result screen.
 */
package com.miverix.lulu.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.Util;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

	// 请求的key
	public static final String SEARCH_KEY = "key";
	private Button btn_back;
	private EditText et_search;
	private LinearLayout mLlSearch;
	/**
	 * Category rows; each one uses this activity as its click listener, and onClick tells them
	 * apart by view id.
	 */
	private RelativeLayout mRelativeSearchGuildById;
	private RelativeLayout mRelativeSearchGuild;
	private RelativeLayout mRelativeSearchGame;
	private RelativeLayout mRelativieSearchMember;
	private RelativeLayout mRelativeSearchPost;
	private RelativeLayout mRelativeSearchGift;

	/**
	 * Passes this screen's layout id to BaseActivity.
	 */
	public SearchActivity() {
		super(R.layout.activity_search);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		initView();
	}

	public void initView() {
		et_search = (EditText) findViewById(R.id.et_search);
		// Registering the watcher here keeps the category row's visibility in step with the
		// field's content from the first edit on.
		et_search.addTextChangedListener(this);
		mLlSearch = (LinearLayout) findViewById(R.id.search_layout);
		mRelativeSearchGuildById = (RelativeLayout) findViewById(R.id.relativelayout_search_guildById);
		mRelativeSearchGuild = (RelativeLayout) findViewById(R.id.relativelayout_search_guild);
		mRelativeSearchGame = (RelativeLayout) findViewById(R.id.relativelayout_search_game);
		mRelativieSearchMember = (RelativeLayout) findViewById(R.id.relativelayout_search_user);
		mRelativeSearchPost = (RelativeLayout) findViewById(R.id.relativelayout_search_post);
		mRelativeSearchGift = (RelativeLayout) findViewById(R.id.relativelayout_search_game_gift);

		mRelativeSearchGuildById.setOnClickListener(this);
		mRelativeSearchGuild.setOnClickListener(this);
		mRelativieSearchMember.setOnClickListener(this);
		mRelativeSearchPost.setOnClickListener(this);
		mRelativeSearchGift.setOnClickListener(this);
		mRelativeSearchGame.setOnClickListener(this);

		btn_back = (Button) findViewById(R.id.btn_back);
		// The back button gets its own listener so it bypasses onClick, which would demand a
		// keyword before doing anything.
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		showLoading();
	}

	@Override
	public void onClick(View view) {
		// Concatenating with an empty string turns the Editable into a String; a blank field gives
		// an empty key that TextUtils.isEmpty then catches.
		String key = "" + et_search.getText();
		if (TextUtils.isEmpty(key)) {
			Util.showToast("请输入搜索关键词");
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString(SEARCH_KEY, key);
			switch (view.getId()) {
			case R.id.relativelayout_search_guildById:
				// 按ID搜索公会，继续走公会搜索页
				bundle.putBoolean("searchById", true);
			// The guild-by-ID case has no break, so it falls into this case and opens the same
			// guild screen, with searchById added to the bundle.
			case R.id.relativelayout_search_guild:
				intent.setClass(this, SearchGuildActivity.class);
				break;
			case R.id.relativelayout_search_game:
				intent.setClass(this, SearchGamesActivity.class);
				break;
			case R.id.relativelayout_search_game_gift:
				intent.setClass(this, SearchGiftsActivity.class);
				break;
			case R.id.relativelayout_search_user:
				intent.setClass(this, SearchFriendsActivity.class);
				break;
			case R.id.relativelayout_search_post:
				intent.setClass(this, SearchPostActivity.class);
				break;
			default:
				break;
			}
			// The bundle is attached after the switch so every category, including the by-ID one,
			// carries the keyword.
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty field hides the whole category layout, so no search type can be picked without
		// input; one character is enough to show it again.
		if (et_search.getText().length() < 1) {
			mLlSearch.setVisibility(View.GONE);
		} else {
			mLlSearch.setVisibility(View.VISIBLE);
		}

	}
}
