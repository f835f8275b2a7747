/*
 * Shows the gift packs of one game passed in through Intent extras, and lets the user claim a
 * gift's key by clicking its row. The gift-type extra decides both the list endpoint (guild or
 * hall) and the key endpoint. The offset field is a page index shared by both loaders: pull-down
 * resets it to 0 and replaces the list, while pull-up advances it and appends. A successful claim
 * copies the key to the clipboard and reloads page 0. It also broadcasts
 * GiftGetedFragment.GET_GIFT_ACTION, so that fragment reloads the gifts the member has claimed.
 */
package com.miverix.lulu.ui.gift;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GameGiftAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallGiftKeyRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallGiftKeyRequest.GetHallGiftKeyReq;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallGiftKeyRequest.GetHallGiftKeyRes;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallGiftRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallGiftRequest.GetHallGiftReq;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallGiftRequest.GetHallGiftRes;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGameGiftRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGameGiftRequest.GetSociatyGameGiftReq;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGameGiftRequest.GetSociatyGameGiftRes;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGiftKeyRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGiftKeyRequest.GetGuildGiftKeyReq;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGiftKeyRequest.GetGuildGiftKeyRes;
import com.miverix.lulu.ocs_volley.utils.NetHelper.IRequestListener;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.widget.xlist.XListView;
import com.miverix.lulu.widget.xlist.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class GameGiftsActivity extends BaseActivity implements OnClickListener {

	/**
	 * Intent extra keys. The value under GIFT_TYPE is compared with GUILD, and any other value,
	 * such as HALL, selects the hall endpoints.
	 */
	public static final String GAME_INFO = "gameInfo";
	public static final String GUILD = "guild";
	public static final String GUILD_ID = "guildId";
	public static final String GIFT_TYPE = "guildType";
	public static final String HALL = "hall";

	private XListView mListView;
	/**
	 * Holds only mGame; it is handed to the adapter together with the gift rows in mList.
	 */
	private List<Game> mGameList;
	private List<Gift> mList;
	private GameGiftAdapter mGameGiftAdapter;

	private String guildId;
	private Game mGame;
	private String giftType = "";
	/**
	 * LIMIT is the page size and offset is the page number, so the server offset is offset *
	 * LIMIT; for example, page 2 skips 30 gifts.
	 */
	private int LIMIT = 15;
	private int offset = 0;

	public GameGiftsActivity() {
		super(R.layout.activity_game_gift);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// The activity must be started with extras that include GAME_INFO and GIFT_TYPE, because
		// every load calls mGame.getGame_id() and giftType.equals(...).
		guildId = bundle.getString(GUILD_ID);
		mGame = (Game) bundle.getSerializable(GAME_INFO);
		giftType = bundle.getString(GIFT_TYPE);

		setTitle("游戏礼包");
		setBack("");
		// initView must run before loadData, because loadData uses mListView and the adapter.
		initView();
		loadData(true);
	}

	public void initView() {
		mListView = (XListView) findViewById(R.id.xlistview);
		mList = new ArrayList<Gift>();
		// Pull-up paging starts disabled and is only switched on after a full page arrives.
		mListView.setPullLoadEnable(false);// 用来上拉加载
		mListView.setPullRefreshEnable(true); // 用来下拉刷新

		mGameList = new ArrayList<Game>();
		mGameList.add(mGame);
		mGameGiftAdapter = new GameGiftAdapter(this, mGameList, mList, this);
		mListView.setAdapter(mGameGiftAdapter);
		mListView.onLoading();

		mListView.setXListViewListener(new IXListViewListener() {
			// 下拉刷新
			@Override
			public void onRefresh() {
				// Resetting to page 0 makes the refresh fetch the first page again and replace the
				// rows.
				offset = 0;
				loadData(true);
			}

			// 上拉加载更多
			@Override
			public void onLoadMore() {
				// The page number is advanced before the request, and loadData(false) appends the
				// next LIMIT gifts.
				offset++;
				loadData(false);
			}
		});
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void showAndCopyKey(String key) {
		// Newer SDKs use the content ClipboardManager and older ones the legacy text clipboard;
		// both end with the key on the clipboard.
		if (Build.VERSION.SDK_INT > 11) {
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(key);
		} else {
			android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(key);
		}

		ShowToast("领取成功，礼包码已复制！");
	}

	/**
	 * isRefresh=true replaces the list with the response and false appends it; the call then goes
	 * to the guild or hall loader by giftType.
	 */
	public void loadData(final boolean isRefresh) {
		mListView.onLoading();

		if (giftType.equals(GUILD)) {
			loadGuildGameGift(isRefresh);
		} else {
			loadHallGameGift(isRefresh);
		}
	}

	private void loadGuildGameGift(final boolean isRefresh) {
		// 请求数据
		GetSociatyGameGiftRequest request = new GetSociatyGameGiftRequest();
		GetSociatyGameGiftReq req = new GetSociatyGameGiftReq();
		req.game_id = mGame.getGame_id();
		req.sociaty_id = guildId;
		req.offset = offset * LIMIT;
		req.limit = LIMIT;
		request.setResquestBean(req);
		request.setOnResquestListener(new IRequestListener<GetSociatyGameGiftRes>() {

			@Override
			public void onComplete(GetSociatyGameGiftRes response) {
				// errorCode 0 means success; the pull indicator matching this request's gesture is
				// stopped first.
				if (response.errorCode == 0) {
					if (isRefresh)
						refreshPull();
					else
						refreshLoad();

					// Old rows are only cleared on a refresh that brought data, so an empty reply
					// keeps the adapter untouched and shows the empty view.
					if (response.data != null && response.data.size() > 0) {
						if (isRefresh)
							mGameGiftAdapter.removeAll();

						// A page of exactly LIMIT items may have more behind it: 15 gifts enables
						// pull-up, while 9 disables it.
						if (response.data.size() == LIMIT) {
							mListView.setPullLoadEnable(true);
						} else {
							mListView.setPullLoadEnable(false);
						}

						mGameGiftAdapter.addAll(response.data);
					} else {
						showEmpty("没有该款游戏礼包！");
					}
				} else {
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				if (isRefresh)
					refreshPull();
				else
					refreshLoad();
				// Retry starts over from page 0 with a full refresh.
				showErrorNetWork(new OnClickListener() {
					@Override
					public void onClick(View v) {
						offset = 0;
						showLoading();
						loadData(true);
					}
				});
			}
		});
		request.excute();
	}

	/**
	 * Same flow as loadGuildGameGift, but the request carries no guild id.
	 */
	private void loadHallGameGift(final boolean isRefresh) {
		GetHallGiftRequest request = new GetHallGiftRequest();
		GetHallGiftReq req = new GetHallGiftReq();
		req.game_id = mGame.getGame_id();
		req.offset = offset * LIMIT;
		req.limit = LIMIT;

		request.setResquestBean(req);
		request.setOnResquestListener(new IRequestListener<GetHallGiftRes>() {

			@Override
			public void onComplete(GetHallGiftRes response) {
				if (response.errorCode == 0) {
					if (isRefresh)
						refreshPull();
					else
						refreshLoad();

					if (response.data != null && response.data.size() > 0) {
						if (isRefresh)
							mGameGiftAdapter.removeAll();

						if (response.data.size() == LIMIT) {
							mListView.setPullLoadEnable(true);
						} else {
							mListView.setPullLoadEnable(false);
						}

						mGameGiftAdapter.addAll(response.data);
					} else {
						showEmpty("没有该款游戏礼包！");
					}
				} else {
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				if (isRefresh)
					refreshPull();
				else
					refreshLoad();
				showErrorNetWork(new OnClickListener() {
					@Override
					public void onClick(View v) {
						offset = 0;
						showLoading();
						loadData(true);
					}
				});
			}
		});
		request.excute();
	}

	/**
	 * Claims a key for a guild gift. A null reply or the value "0" counts as a failed claim.
	 */
	private void getGuildGiftKey(String giftId) {
		GetSociatyGiftKeyRequest request = new GetSociatyGiftKeyRequest();
		GetGuildGiftKeyReq req = new GetGuildGiftKeyReq();
		req.gift_id = giftId;
		req.sociaty_id = guildId;
		request.setResquestBean(req);
		request.setOnResquestListener(new IRequestListener<GetGuildGiftKeyRes>() {

			@Override
			public void onComplete(GetGuildGiftKeyRes response) {
				if (response.errorCode == 0) {
					if (response.data != null && !response.data.equals("0")) {
						String key = response.data;
						showAndCopyKey(key);
						// After a claim, page 0 is reloaded so the list reflects the new state.
						// The broadcast makes GiftGetedFragment reload its claimed list.
						offset = 0;
						loadData(true);// 重新刷新获取礼包
						Intent intent = new Intent();
						intent.setAction(GiftGetedFragment.GET_GIFT_ACTION);
						sendBroadcast(intent);// 广播让获取的礼包页面刷新
					} else {
						ShowToast("礼包领取失败！");
					}
				} else {
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				ShowToast("网络连接不可用，请检查网络!");
			}
		});
		request.excute();
	}

	private void getHallGiftKey(String giftId) {
		GetHallGiftKeyRequest request = new GetHallGiftKeyRequest();
		GetHallGiftKeyReq req = new GetHallGiftKeyReq();
		req.gift_id = giftId;
		request.setResquestBean(req);
		request.setOnResquestListener(new IRequestListener<GetHallGiftKeyRes>() {

			@Override
			public void onComplete(GetHallGiftKeyRes response) {
				if (response.errorCode == 0) {
					// For hall gifts a "0" reply means the gift must be claimed in the guild, as
					// the toast tells the user.
					if (response.data != null && !response.data.equals("0")) {
						String key = response.data;
						showAndCopyKey(key);
						offset = 0;
						loadData(true);// 重新刷新获取礼包
						Intent intent = new Intent();
						intent.setAction(GiftGetedFragment.GET_GIFT_ACTION);
						sendBroadcast(intent);// 广播让获取的礼包页面刷新
					} else {
						ShowToast("公会礼包请前往公会领取！");
					}
				} else {
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				ShowToast("网络连接不可用，请检查网络!");
			}
		});
		request.excute();
	}

	/**
	 * Routes the claim by the same giftType rule that loadData uses.
	 */
	private void getKey(String giftId) {
		if (giftType.equals(GUILD)) {
			getGuildGiftKey(giftId);
		} else {
			getHallGiftKey(giftId);
		}
	}

	/**
	 * Each of these helpers stops its indicator only if that gesture is in progress.
	 */
	private void refreshLoad() {
		if (mListView.getPullLoading())
			mListView.stopLoadMore();
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing())
			mListView.stopRefresh();
	}

	@Override
	public void onClick(View v) {
		// Each row view carries its Gift as the tag, and the adapter got this activity as its
		// click listener.
		Gift gift = (Gift) v.getTag();
		getKey(gift.getGift_id());
	}
}
