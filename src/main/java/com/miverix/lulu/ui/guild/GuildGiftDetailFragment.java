/*
 * Lists the gifts a guild has applied for. After the guild id is read from the arguments or saved
 * state, loadData sends one request. Its listener replaces the list contents, shows an empty
 * message, or toasts the server's error. A network failure shows a retry view that reloads.
 * onDestroyView sets mList to null, and the listener checks for that so a response arriving after
 * the view is gone is dropped.
 */
package com.miverix.lulu.ui.guild;

import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildGiftContentAdapter;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyGiftRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GuildGiftDetailFragment extends BaseFragment {
	public static final String SOCIATY_ID = "sociaty_id";

	private XListView mListView;
	private GuildGiftContentAdapter mAdapter;
	private String sociatyId;
	private List<Gift> mList;

	public GuildGiftDetailFragment() {
		super(R.layout.fragment_guild_gift_detail);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle mBundle = savedInstanceState == null ? getArguments()
				: savedInstanceState;

		sociatyId = mBundle.getString(SOCIATY_ID);
		this.initView();
		this.loadData();
	}

	private void initView() {
		mListView = (XListView) this.getView().findViewById(android.R.id.list);
		// The layout's empty view is attached so the list can show it when it has no rows.
		mListView.setEmptyView(this.getView().findViewById(android.R.id.empty));

		mList = new ArrayList<Gift>();
		mAdapter = new GuildGiftContentAdapter(getActivity(), mList);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * @description:加载公会礼包管理
	 */
	private void loadData() {
		GetSociatyGiftRequest request = new GetSociatyGiftRequest();
		GetSociatyGiftRequest.GetSociatyGiftReq req = new GetSociatyGiftRequest.GetSociatyGiftReq();
		req.sociaty_id = sociatyId;
		request.setResquestBean(req);

		request.setOnResquestListener(new NetHelper.IRequestListener<GetSociatyGiftRequest.GetSociatyGiftRes>() {

			@Override
			public void onComplete(GetSociatyGiftRequest.GetSociatyGiftRes response) {
				// mList is null only after onDestroyView, so late responses stop here.
				if (mList == null) {
					return;
				}
				// The pull header closes before the outcome is checked, so it closes on both
				// success and server errors.
				refreshPull();
				if (response.errorCode == 0) {
					// Old rows are cleared only when new data arrives; an empty result keeps them
					// and shows the empty message.
					if (response.data != null && response.data.size() > 0) {
						mList.clear();
						mList.addAll(response.data);
						mAdapter.notifyDataSetChanged();
					} else {
						showEmpty("会长太懒没有申请礼包=_=!");
					}
				} else {
					ShowToast(response.errorMessge);
				}
			}

			@Override
			public void onException(VolleyError error) {
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The retry shows the loading state and sends the same request again.
						showLoading();
						loadData();
					}
				});
			}
		});
		request.excute();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(SOCIATY_ID, sociatyId);
	}

	@Override
	public void onDestroyView() {
		// Cleared before super, so the request listener sees null from this point on.
		mList = null;
		super.onDestroyView();
	}
	
	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}
}
