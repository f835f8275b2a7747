/*
 * Shows gifts for the games the logged-in member follows. One blocking HTTP call fetches them on a
 * new thread, keyed by the member id from GlobalData, and the result is applied on the UI thread.
 * There is no paging: pull-down and pull-up only stop their own indicators and send no request.
 */
package com.miverix.lulu.ui.gift;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GiftAdapter;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.entities.httpresult.ResponseGift;
import com.miverix.lulu.net.GiftHttpClient;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;
import com.miverix.lulu.widget.xlist.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包详情-我的关注
 * 
 */
public class GiftAttentionFragment extends BaseFragment {

	private List<Gift> list;
	private XListView mListView;
	private GiftAdapter mGiftAdapter;
	private GiftHttpClient giftHttp;

	/**
	 * Written by the worker thread and read later inside the runOnUiThread runnable.
	 */
	private ResponseGift responseGift;

	public GiftAttentionFragment() {
		super(R.layout.gift_attention_fragment);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		giftHttp = new GiftHttpClient();
		list = new ArrayList<Gift>();

		initListView();
		// The list view and adapter are set up first, so mGiftAdapter exists when the result is
		// posted.
		LoadData();
	}

	public void initListView() {
		mListView = (XListView) getView().findViewById(R.id.xlistview);

		mListView.setPullLoadEnable(false);// 用来上拉加载
		mListView.setPullRefreshEnable(true); // 用来下拉刷新
		mGiftAdapter = new GiftAdapter(getActivity(), list);
		mListView.setAdapter(mGiftAdapter);
		mListView.onLoading();

		mListView.setXListViewListener(new IXListViewListener() {

			// Stops the refresh indicator only; the gifts are not fetched again.
			@Override
			public void onRefresh() {
				// 下拉刷新
				refreshPull();
			}

			@Override
			public void onLoadMore() {
				// 上拉加载更多
				refreshLoad();
			}
		});
	}

	public void LoadData() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Blocking network call, so it runs off the UI thread.
				responseGift = giftHttp.searchAllGiftById(GlobalData.getInstance().getMemberId());
				// If the fragment has been detached, getActivity() is null and the result is
				// dropped.
				if (getActivity() != null)
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Rows are appended to whatever the adapter holds; if the adapter is
							// still empty afterwards, the empty message is shown.
							if (IsNetValidate(responseGift)) {
								mGiftAdapter.addAll(responseGift.getGiftList());
								hideLoading();
								if (mGiftAdapter.getCount() < 1) {
									ShowEmpty("所关注的游戏暂无礼包");
								}
							} else {
								showErrorNetWork(new OnClickListener() {
									@Override
									public void onClick(View v) {
										showLoading();
										LoadData();
									}
								});
							}
							// The refresh indicator is stopped on both the success and the error
							// path.
							refreshPull();
						}
					});
			}
		}).start();
	}

	private void refreshLoad() {
		if (mListView.getPullLoading())
			mListView.stopLoadMore();
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing())
			mListView.stopRefresh();
	}
}
