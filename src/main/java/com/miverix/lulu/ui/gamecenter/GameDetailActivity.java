/*
 * Shows one game's detail page: a header with icon, name, type, size, description and a like
 * counter, above a four-page ViewPager whose pages mirror the four tab views in mButtons. Loading
 * runs as a chain of three requests, each started only from the previous one's success callback:
 * game record, then the member's follow status, then the follow count. Only the last step fills
 * the header through initGameInfo. The like button toggles between the attend and cancel requests,
 * and both update attendCount and isAttended. On back press, isAttended is compared with the
 * status captured after the first status reply, and a "load_my_game" broadcast is sent only if
 * they differ.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.ocs_volley.luluRequst.game.AttendGameRequest;
import com.miverix.lulu.ocs_volley.luluRequst.game.CancelAttendGameRequest;
import com.miverix.lulu.ocs_volley.luluRequst.game.GetGameInfoRequest;
import com.miverix.lulu.ocs_volley.luluRequst.game.GetMemberAttendGame;
import com.miverix.lulu.ocs_volley.luluRequst.game.MemberNumByGameIdRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.hall.GamePostFragment;
import com.miverix.lulu.ui.post.OfficalFragment;
import com.miverix.lulu.util.GlobalData;
import com.belvaro.lulu.widget.RoundImageView;

/**
 * 游戏详情页
 */
public class GameDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra keys. onCreate reads GAME_ID and GAME_INFO, and GameGuildFragment reads GAME_ID
	 * from the arguments this activity's adapter builds under the same "game_id" text.
	 */
	public static final String GAME_ID = "game_id";
	public static final String GAME_CNAME = "game_cname";
	public static final String GAME_INFO = "game_info";
	public static final String GAME_IMAGE = "game_logo";
	public static final String GAME_URL = "game_url";
	private ViewPager mViewPager;
	/**
	 * The tab views sit at the same indexes as the ViewPager pages, and the array length also
	 * fixes the adapter's page count at four.
	 */
	private View[] mButtons = new View[4];
	private ResponseBase responseBase;
	private ResponseGame responseGame;
	private RoundImageView mGameIcon;
	private TextView mTvGameName, mTvGameType, mTvGameSize, mTvDownLoadCount,
			mTvGameDesc, mTvCollectCount;
	private LinearLayout mLlCollectGame;
	/**
	 * Labels indexed by the numeric game_type; index 0 is an empty label.
	 */
	private String[] gameType = { "", "角色", "休闲", "竞速", "策略", "音乐", "射击", "模拟", "其它" };
	private Game mGame;
	private String gameId;
	private String memberId;
	private final String GET_GAME_INFO = "get_game_info";
	private final String LOAD_ALL = "load_All";
	private final String COLLECT_GAME = "collect_game";
	private final String CANCLE_GAME = "cancle_game";
	/**
	 * isAttended tracks the current follow state, while initAttendedStatus keeps the state first
	 * reported by the server so onBackPressed can detect a change.
	 */
	private boolean isAttended = false;
	private boolean initAttendedStatus = false;
	/**
	 * Index of the tab currently shown as selected; onPageSelected needs it to clear the old tab.
	 */
	private int currentIndex = 0;
	/**
	 * Follow count shown in the like label; updated by the count request and by each attend or
	 * cancel reply.
	 */
	private int attendCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("游戏中心");
		setBack("");
		initView();
		Bundle bundle = getIntent().getExtras();
		gameId = bundle != null ? bundle.getString(GAME_ID) : null;
		memberId = GlobalData.getInstance().getMemberId();
		// A serialized Game in the extras wins, and its id replaces the GAME_ID extra; otherwise a
		// blank Game carries only the id so loadAll can send it.
		if (bundle != null && bundle.getSerializable(GAME_INFO) != null) {
			mGame = (Game) bundle.getSerializable(GAME_INFO);
			gameId = mGame.getGame_id();
		} else {
			mGame = new Game();
			mGame.setGame_id(gameId);
		}
		// The loading view stays until the game request returns; loadAll's onComplete hides it
		// whatever the errorCode, while a network error switches to the empty view.
		showLoading();
		loadAll();
	}

	public GameDetailActivity() {
		super(R.layout.layout_game__details);
	}

	private void initView() {
		mGameIcon = (RoundImageView) findViewById(R.id.game_detail_game_icon);
		mTvGameName = (TextView) findViewById(R.id.game_details_tv_game_name);
		mTvGameType = (TextView) findViewById(R.id.game_detail_tv_game_type);
		mTvGameSize = (TextView) findViewById(R.id.game_detail_tv_game_size);
		mTvDownLoadCount = (TextView) findViewById(R.id.game_detail_game_down_count);
		mTvCollectCount = (TextView) findViewById(R.id.game_detail_good_count);
		mTvGameDesc = (TextView) findViewById(R.id.game_detail_tv_game_dec);
		mViewPager = (ViewPager) findViewById(R.id.game_detail_viewpager);
		mLlCollectGame = (LinearLayout) findViewById(R.id.game_detail_collect_game);
		mLlCollectGame.setOnClickListener(this);
		mViewPager.setAdapter(new TabPageIndicatorAdapter(
				getSupportFragmentManager()));
		mButtons[0] = findViewById(R.id.game_detail_tv_bar);
		mButtons[1] = findViewById(R.id.game_detail_active);
		mButtons[2] = findViewById(R.id.game_detail_post);
		mButtons[3] = findViewById(R.id.game_detail_game_guild);
		// Each tag holds its page index, which onClick parses to switch pages.
		mButtons[0].setTag(0);
		mButtons[1].setTag(1);
		mButtons[2].setTag(2);
		mButtons[3].setTag(3);
		mButtons[0].setOnClickListener(this);
		mButtons[1].setOnClickListener(this);
		mButtons[2].setOnClickListener(this);
		mButtons[3].setOnClickListener(this);
		mButtons[0].setSelected(true);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// The new tab is selected before the previous one is cleared, and currentIndex is
				// updated last so the next change knows which tab to clear.
				mButtons[arg0].setSelected(true);
				mButtons[currentIndex].setSelected(false);
				currentIndex = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initGameInfo() {
		// An empty logo URL falls back to the bundled default icon.
		if (!TextUtils.isEmpty(mGame.getGame_log())) {
			ImageLoader.getInstance().displayImage(mGame.getGame_log(),
					mGameIcon);
		} else {
			mGameIcon.setImageResource(R.drawable.default_game_icon);
		}
		if (isAttended) {
			changeAttend(true);
		} else {
			changeAttend(false);
		}
		mTvGameName.setText(mGame.getGame_cname());
		// game_type must be a numeric string and acts as an index, e.g. "3" selects "竞速".
		String type = gameType[Integer.valueOf(mGame.getGame_type())];
		mTvGameType.setText(type + " ");
		mTvGameDesc.setText(mGame.getGame_explain());
		// The size is shown in megabytes, e.g. "120" becomes "120M", and null becomes "0M".
		mTvGameSize.setText(mGame.getGame_size() == null ? "0M" : mGame
				.getGame_size() + "M");
	}

	/**
	 * 获取游戏，关注人数，关注状态
	 */
	private void loadAll() {
		GetGameInfoRequest getGameInfo = new GetGameInfoRequest();
		GetGameInfoRequest.GetGameByIdReq reqData = new GetGameInfoRequest.GetGameByIdReq();
		reqData.game_id = mGame.getGame_id();
		reqData.BID = LuluApplication.getInstance().getChannelId();
		getGameInfo.setResquestBean(reqData);
		getGameInfo
				.setOnResquestListener(new NetHelper.IRequestListener<GetGameInfoRequest.GetGameByIdRes>() {

					@Override
					public void onComplete(GetGameInfoRequest.GetGameByIdRes response) {
						// mGame is replaced only on errorCode 0 with a non-empty list, and only
						// then does the status request start; otherwise the header keeps its blank
						// values.
						if (response.errorCode == 0) {
							if (response.data != null && response.data.size() > 0) {
								mGame = response.data.get(0);
								gameIsAttend();
							}
						}
						hideLoading();
					}

					@Override
					public void onException(VolleyError error) {
						showEmpty();
						ShowToast("网络连接错误，请检查网络");
					}
				});
		getGameInfo.excute();
	}

	/**
	 * 请求是否关注
	 */
	private void gameIsAttend() {
		if (mGame != null) {
			GetMemberAttendGame getMemberAttend = new GetMemberAttendGame();
			GetMemberAttendGame.GetMemberAttendReq reqData = new GetMemberAttendGame.GetMemberAttendReq();
			reqData.member_game = mGame.getGame_id();
			reqData.member_id = GlobalData.getInstance().getMemberId();
			getMemberAttend.setResquestBean(reqData);
			getMemberAttend
					.setOnResquestListener(new NetHelper.IRequestListener<GetMemberAttendGame.GetMemberAttendRes>() {

						@Override
						public void onComplete(GetMemberAttendGame.GetMemberAttendRes response) {
							// Any non-null data counts as followed; a null response or null data
							// means not followed.
							if (response == null || response.data == null) {
								isAttended = false;
							} else {
								isAttended = true;
							}
							// 标记最初游戏是否关注状态
							initAttendedStatus = isAttended;
							// The count is requested only after the status is known, so
							// initGameInfo can render both together.
							getGameAttendCount();
						}

						@Override
						public void onException(VolleyError error) {
							// A failure here ends the chain, so the count is not fetched and the
							// header is not filled.
							isAttended = false;
							ShowToast("网络连接错误，请检查网络");
						}
					});
			getMemberAttend.excute();
		}
	}

	/**
	 * 获取游戏关注数量
	 */
	private void getGameAttendCount() {
		if (mGame != null) {
			MemberNumByGameIdRequest memberNumById = new MemberNumByGameIdRequest();
			MemberNumByGameIdRequest.MemberNumByGameIdReq reqData = new MemberNumByGameIdRequest.MemberNumByGameIdReq();
			reqData.game_id = mGame.getGame_id();
			memberNumById.setResquestBean(reqData);
			memberNumById
					.setOnResquestListener(new NetHelper.IRequestListener<MemberNumByGameIdRequest.MemberNumBydGameIdRes>() {

						@Override
						public void onComplete(MemberNumByGameIdRequest.MemberNumBydGameIdRes response) {
							// The header is drawn only when data is present; if parsing fails,
							// attendCount keeps its earlier value, which starts at 0.
							if (response == null || response.data == null) {
							} else {
								try {
									attendCount = Integer
											.parseInt(response.data);
								} catch (Exception e) {
								}
								initGameInfo();
							}
						}

						@Override
						public void onException(VolleyError error) {
							// Resets the count, but the header is not drawn on this path.
							attendCount = 0;
							ShowToast("获取关注数失败");
						}
					});
			memberNumById.excute();
		}
	}

	private void collectGame() {
		AttendGameRequest attendGameRequest = new AttendGameRequest();
		AttendGameRequest.AttendGameReq reqData = new AttendGameRequest.AttendGameReq();
		if (mGame != null) {
			reqData.member_game = mGame.getGame_id();
			reqData.member_id = GlobalData.getInstance().getMemberId();
			attendGameRequest.setResquestBean(reqData);
			attendGameRequest
					.setOnResquestListener(new NetHelper.IRequestListener<AttendGameRequest.AttendGameRes>() {
						@Override
						public void onComplete(AttendGameRequest.AttendGameRes response) {
							// On success the reply's data holds the new follow count; on failure
							// data is shown as the toast message.
							if (response.errorCode == 0) {
								attendCount = Integer.valueOf(response.data);
								changeAttend(true);
							} else {
								ShowToast(response.data);
							}
						}

						@Override
						public void onException(VolleyError error) {
							ShowToast("网络连接错误，请检查网络");
						}
					});
			attendGameRequest.excute();
		}
	}

	private void canelGame() {
		if (mGame != null) {
			CancelAttendGameRequest cancelAttendGameRequest = new CancelAttendGameRequest();
			CancelAttendGameRequest.CancelAttendGameReq reqData = new CancelAttendGameRequest.CancelAttendGameReq();
			reqData.member_game = mGame.getGame_id();
			// The cancel request carries only the game id, unlike collectGame, which also sends
			// the member id.
			cancelAttendGameRequest.setResquestBean(reqData);
			cancelAttendGameRequest
					.setOnResquestListener(new NetHelper.IRequestListener<CancelAttendGameRequest.CancelAttendGameRes>() {
						@Override
						public void onComplete(CancelAttendGameRequest.CancelAttendGameRes response) {
							if (response.errorCode == 0) {
								attendCount = Integer.valueOf(response.data);
								changeAttend(false);
							} else {
								ShowToast(response.data);
							}
						}

						@Override
						public void onException(VolleyError error) {
							ShowToast("网络连接错误，请检查网络");
						}
					});
			cancelAttendGameRequest.excute();
		}
	}

	/**
	 * 更新点赞状态
	 * 
	 * @param attended
	 */
	private void changeAttend(boolean attended) {
		// Sets the state and the label together, e.g. attendCount 12 with attended true shows
		// "已赞[12]".
		if (attended) {
			isAttended = true;
			mTvCollectCount.setText("已赞[" + attendCount + "]");
		} else {
			isAttended = false;
			mTvCollectCount.setText("点赞[" + attendCount + "]");
		}

	}

	@Override
	public void onClick(View chick) {
		// The collect button toggles the follow state; any other clicked view is a tab whose tag
		// holds the page index.
		if(chick.getId() == R.id.game_detail_collect_game){
			if (isAttended) {
				canelGame();
			} else {
				collectGame();
			}
		}else{
			mViewPager.setCurrentItem(Integer.parseInt(chick.getTag()
					.toString()));
		}

	}

	/**
	 * Builds each page on demand from gameId and mGame as they stand at creation time, not when
	 * the adapter is built.
	 */
	private class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {

		public TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return mButtons.length;
		}

		@Override
		public Fragment getItem(int index) {

			Fragment fragment = null;
			// Pages 1 and 2 are both GamePostFragment and differ only in the "type" argument (1 or
			// 2).
			if (index == 0) {
				fragment = new GameBarFragment();
				Bundle bundle = new Bundle();
				bundle.putString("game_id", gameId);
				fragment.setArguments(bundle);
			} else if (index == 1) {
				fragment = new GamePostFragment();
				Bundle bundle = new Bundle();
				bundle.putString("game_id", gameId);
				bundle.putInt("type", 1);
				fragment.setArguments(bundle);
			} else if (index == 2) {
				fragment = new GamePostFragment();
				Bundle bundle = new Bundle();
				bundle.putString("game_id", gameId);
				bundle.putInt("type", 2);
				fragment.setArguments(bundle);
			} else if (index == 3) {

				// A gameId of "-1" gets OfficalFragment with no arguments instead of the guild
				// list.
				if (gameId.equals("-1")) {
					fragment = new OfficalFragment();
				} else {
					fragment = new GameGuildFragment();
					Bundle bundle = new Bundle();
					bundle.putString("game_id", gameId);
					// The guild search uses the game's name; if this page is created before
					// loadAll replaces mGame, the name comes from the intent's Game or is null.
					bundle.putString(GameGuildFragment.GAME_CNAME, mGame.getGame_cname());
					fragment.setArguments(bundle);
				}

			}
			return fragment;
		}

	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling; the broadcast goes out only when the follow state
		// differs from the first one loaded.
		if (isAttended != initAttendedStatus) {
			Intent intent = new Intent();
			intent.setAction("load_my_game");
			sendBroadcast(intent);
		}
	}

}
