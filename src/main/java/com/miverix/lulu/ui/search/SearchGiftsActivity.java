/*
 * Pages through gift packs that match the keyword and lets the user claim a gift's code. Listing
 * uses the same page-counter scheme as the game search: offset counts full pages of LIMIT, a
 * refresh resets it, and a full page enables load-more. The adapter gets this activity as its
 * click listener, and a click reads the Gift from the view's tag and requests its key. A usable
 * key is copied to the clipboard and the list is reloaded from the first page. An empty reply or
 * "0" is reported as a guild gift.
 */
package com.miverix.lulu.ui.search;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.SearchGiftAdapter;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetGiftKeyRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.SearchGiftRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜找游戏礼包页
 * 
 * @function 搜索游戏礼包
 */
public class SearchGiftsActivity extends BaseActivity implements View.OnClickListener {

	private XListView mListViewGift;
	private List<Gift> mListGift;
	private SearchGiftAdapter giftAdapter;
	private String key;
	/**
	 * Full pages received so far; multiplied by LIMIT to form the request offset.
	 */
	private int offset = 0;
	private int LIMIT = 20;

	public SearchGiftsActivity() {
		super(R.layout.activity_seach_friend);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		key = getIntent().getExtras().getString(SearchActivity.SEARCH_KEY);
		setTitle("找礼包");
		setBack("");
		initView();
		loadData(true);
	}

	public void initView() {

		mListViewGift = (XListView) findViewById(R.id.search_friend_lv_result);
		mListViewGift.setPullLoadEnable(false);
		mListViewGift.setPullRefreshEnable(true);
		mListViewGift.pullRefreshing();
		mListViewGift.onLoading();
		mListViewGift.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				offset = 0;
				loadData(true);
			}

			@Override
			public void onLoadMore() {
				loadData(false);
			}
		});
		mListGift = new ArrayList<Gift>();
		// Passing this activity as the listener routes the adapter's clicks to onClick below.
		giftAdapter = new SearchGiftAdapter(SearchGiftsActivity.this, mListGift, this);
		mListViewGift.setAdapter(giftAdapter);
	}

	public void loadData(final boolean isRefresh) {
		SearchGiftRequest searchGiftRequest = new SearchGiftRequest();
		SearchGiftRequest.GetGiftReq searchGiftReq = new SearchGiftRequest.GetGiftReq();
		searchGiftReq.gift_name = key;
		// Example: with offset 1 the request asks for 20 items starting at item 20.
		searchGiftReq.offset = String.valueOf(offset * LIMIT);
		searchGiftReq.limit = String.valueOf(LIMIT);
		searchGiftRequest.setResquestBean(searchGiftReq);
		searchGiftRequest.setOnResquestListener(new NetHelper.IRequestListener<SearchGiftRequest.GetGiftRes>() {
			@Override
			public void onComplete(SearchGiftRequest.GetGiftRes response) {
				int errorCode = response.errorCode;
				switch (errorCode) {
				case 0:
					if (response.data != null && response.data.size() > 0) {
						// On refresh the old list is cleared only after non-empty data arrives, so
						// an empty refresh leaves the previous rows in place.
						if (isRefresh) {
							refreshPull();
							giftAdapter.removeAll();
						} else {
							refreshLoad();
						}
						// 满页时才允许继续加载下一页
						if (response.data.size() == LIMIT) {
							offset++;
							mListViewGift.setPullLoadEnable(true);
						} else {
							mListViewGift.setPullLoadEnable(false);
						}
						giftAdapter.addAll(response.data);
					} else {
						if (isRefresh) {
							refreshPull();
						} else {
							refreshLoad();
						}
						// offset is still 0 only when no full page has come back yet, so the
						// message appears for an empty first page but not when a later page comes
						// back empty.
						if (offset == 0) {
							showEmpty("搜索无结果=_=!");
						}
					}
					break;
				default:
					break;
				}
			}

			@Override
			public void onException(VolleyError error) {
				if (isRefresh) {
					refreshPull();
				} else {
					refreshLoad();
				}
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						mListViewGift.onLoading();
						offset = 0;
						loadData(true);
					}
				});
			}
		});
		searchGiftRequest.excute();
	}

	private void refreshLoad() {
		if (mListViewGift.getPullLoading()) {
			mListViewGift.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (mListViewGift.getPullRefreshing()) {
			mListViewGift.stopRefresh();
		}
	}

	@Override
	public void onClick(View view) {
		// The clicked view's tag must hold the Gift for its row; the cast relies on the adapter
		// having set it.
		Gift gift = (Gift) view.getTag();
		getKey(gift.getGift_id());
	}

	private void getKey(String giftId) {
		GetGiftKeyRequest request = new GetGiftKeyRequest();
		GetGiftKeyRequest.GetGiftKeyReq getGiftReq = new GetGiftKeyRequest.GetGiftKeyReq();
		getGiftReq.gift_id = giftId;
		request.setResquestBean(getGiftReq);
		request.setOnResquestListener(new NetHelper.IRequestListener<GetGiftKeyRequest.GetGiftKeyRes>() {
			@Override
			public void onComplete(GetGiftKeyRequest.GetGiftKeyRes response) {
				// Empty data or the string "0" is treated as no key for this user and answered
				// with the guild-gift toast.
				if (!TextUtils.isEmpty(response.data) && !response.data.equals("0")) {
					// This local key shadows the search keyword field; the loadData call below
					// still searches with the field.
					String key = response.data;
					showAndCopyKey(key);
					// After a successful claim the list is fetched again from page zero as a
					// refresh.
					offset = 0;
					loadData(true);
				} else {
					// 公会礼包
					ShowToast("公会礼包，请前往公会领取！");
				}

			}

			@Override
			public void onException(VolleyError error) {
				ShowToast("网络连接不可用，请检查网络!");

			}
		});
		request.excute();

	}

	@SuppressLint("NewApi")
	private void showAndCopyKey(String key) {
		// Above API level 11 the content ClipboardManager is used; level 11 and below get the
		// android.text one, which offers the same setText call, and SuppressLint silences the lint
		// warning about the newer class.
		if (Build.VERSION.SDK_INT > 11) {
			ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			cmb.setText(key);
		} else {
			android.text.ClipboardManager oldCmb = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			oldCmb.setText(key);
		}
		ShowToast("领取成功，礼包码已复制！");
	}

}
