/*
 * Lists the gifts the member has claimed and lets the member delete one. The list reloads on
 * pull-down, on pull-up, and when a GET_GIFT_ACTION broadcast arrives from GameGiftsActivity after
 * a claim. The isRefresh flag is set by the last gesture and decides whether a reply replaces or
 * extends the rows. The receiver is registered on the host activity in onActivityCreated and
 * removed in onDestroy. A delete removes the row locally only after the server answers "1".
 */
package com.miverix.lulu.ui.gift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GiftContentAdapter;
import com.miverix.lulu.entities.GiftContent;
import com.miverix.lulu.ocs_volley.luluRequst.hall.DeletefGiftKeyRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.DeletefGiftKeyRequest.DeleteGiftKeyReq;
import com.miverix.lulu.ocs_volley.luluRequst.hall.DeletefGiftKeyRequest.DeleteGiftKeyRes;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetMemberGetdGiftRequest;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetMemberGetdGiftRequest.GetMemberGetdGiftReq;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetMemberGetdGiftRequest.GetMemberGetedGiftRes;
import com.miverix.lulu.ocs_volley.utils.NetHelper.IRequestListener;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;
import com.miverix.lulu.widget.xlist.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包
 * 
 */
public class GiftGetedFragment extends BaseFragment implements OnClickListener {

	/**
	 * The action string that GameGiftsActivity broadcasts after a claim; both sides must use this
	 * same constant.
	 */
	public static final String GET_GIFT_ACTION = "getGiftAction";

	private List<GiftContent> list;
	private XListView mListView;
	private GiftContentAdapter mGiftContentAdapter;
	/**
	 * Starts true so the first load replaces the rows. Broadcast-driven reloads reuse whatever
	 * value the last gesture left here.
	 */
	private boolean isRefresh = true;
	private GetGiftBroadcastReceiver broadcastReceiver;

	public GiftGetedFragment() {
		super(R.layout.gift_geted_fragment);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		list = new ArrayList<GiftContent>();

		initGuildListView();
		LoadData();

		// Paired with unregisterReceiver in onDestroy, which expects this receiver to exist.
		registerReceiver();
	}

	@Override
	public void onDestroy() {
		// Unregisters from the same activity used to register; the fragment must still have its
		// activity at this point.
		getActivity().unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	private void registerReceiver() {
		broadcastReceiver = new GetGiftBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(GET_GIFT_ACTION);
		getActivity().registerReceiver(broadcastReceiver, intentFilter);
	}

	public void initGuildListView() {
		mListView = (XListView) getView().findViewById(R.id.xlistview);
		mListView.setPullLoadEnable(false);// 用来上拉加载
		mListView.setPullRefreshEnable(true); // 用来下拉刷新
		mGiftContentAdapter = new GiftContentAdapter(getActivity(), list, this);
		mListView.setAdapter(mGiftContentAdapter);
		mListView.onLoading();// 显示这个控件

		mListView.setXListViewListener(new IXListViewListener() {
			// 下拉刷新
			@Override
			public void onRefresh() {
				isRefresh = true;
				LoadData();
			}

			// 上拉加载
			@Override
			public void onLoadMore() {
				isRefresh = false;
				LoadData();
			}
		});
	}

	public void LoadData() {

		// The request is sent with no fields set.
		GetMemberGetdGiftRequest request = new GetMemberGetdGiftRequest();
		GetMemberGetdGiftReq req = new GetMemberGetdGiftReq();

		request.setResquestBean(req);
		request.setOnResquestListener(new IRequestListener<GetMemberGetedGiftRes>() {

			@Override
			public void onComplete(GetMemberGetedGiftRes response) {
				hideAll();
				// Clearing happens before the error check, so a refresh that returns an error code
				// leaves the list empty and shows a toast.
				if (isRefresh) {
					mGiftContentAdapter.removeAll();
				}

				if (response.errorCode == 0) {
					if (response.data != null && response.data.size() > 0) {
						mGiftContentAdapter.addAll(response.data);
					} else {
						ShowEmpty("还没领取礼包=_=!\n去礼包大厅领一个呗~");
					}
				} else
					ShowToast(response.errorMessge);

				// The indicator stopped matches the gesture that started this load.
				if (isRefresh)
					refreshPull();
				else
					refreshLoad();
			}

			@Override
			public void onException(VolleyError error) {
				if (isRefresh)
					refreshPull();
				else
					refreshLoad();
				// Retry reloads with the current isRefresh value.
				showErrorNetWork(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showLoading();
						LoadData();
					}
				});
			}
		});
		request.excute();
	}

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
		// Each row view carries its GiftContent as the tag, and the adapter got this fragment as
		// its click listener.
		GiftContent gift = (GiftContent) v.getTag();
		deleteGiftKey(gift);
	}

	private void deleteGiftKey(final GiftContent gift) {
		DeletefGiftKeyRequest deleteRequest = new DeletefGiftKeyRequest();
		DeleteGiftKeyReq deleteGiftReq = new DeleteGiftKeyReq();
		deleteGiftReq.gift_id = gift.getGift_id();
		deleteRequest.setResquestBean(deleteGiftReq);
		deleteRequest.setOnResquestListener(new IRequestListener<DeleteGiftKeyRes>() {
			@Override
			public void onComplete(DeleteGiftKeyRes response) {
				// Only the reply "1" means deleted; a null, empty or any other reply shows the
				// failure toast.
				if (!TextUtils.isEmpty(response.data) && response.data.equals("1")) {
					mGiftContentAdapter.remove(gift);
					// list is the same instance handed to GiftContentAdapter at construction, and
					// it is checked here to decide whether to show the empty view.
					if (list.size() == 0) {
						showEmpty("还没领取礼包=_=!\n去礼包大厅领一个呗~");
					}
				} else
					ShowToast("删除礼包失败");
			}

			@Override
			public void onException(VolleyError error) {
				hideAll();
				ShowToast("网络连接错误，请重新连接！");
			}
		});
		deleteRequest.excute();
	}

	/**
	 * Triggered by GET_GIFT_ACTION while the receiver is registered; it reloads using the current
	 * isRefresh value.
	 */
	private class GetGiftBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LoadData();
		}
	}
}
