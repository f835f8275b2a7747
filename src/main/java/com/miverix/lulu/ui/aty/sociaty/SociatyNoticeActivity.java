/*
 * Shows a sociaty's notices in a list that reloads from the first page in onRefresh and pages
 * onward through next_page_url in loadMore. Setup reads the sociaty id and member level from the
 * intent and builds a title bar whose add action is shown only for level -1. It also registers a
 * long-press listener, the event bus and a "reflesh" broadcast receiver. A long press opens a
 * choose-delete screen. onActivityResult then either opens the editor or deletes the notice, and a
 * successful delete reloads through onRefresh.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.SociatyNoticeBean;
import com.miverix.lulu.ui.adapters.SociatyNoticeAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.InputTypeDialog;
import com.miverix.lulu.ui.utils.NoticeRequests;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.dialog.DialogChooseDeleteActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SociatyNoticeActivity extends BaseRecyclerViewActivity {
	public static  String sociatyIdExtra="sociaty_Id";
	int sociatyId;

	LoadingDialog loadingDialog;

	boolean firstLoad = true;

	@Override
	protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}
	@Override
	protected RecyclerView.Adapter createAdapter() {
		return createSociatyNoticeAdapter();
	}

	/**
	 * The adapter starts with its own empty list. onRefresh refills that list in place through
	 * getNotices, and loadMore adds to it through addNotices.
	 */
	protected SociatyNoticeAdapter createSociatyNoticeAdapter(){
		List<SociatyNoticeBean> notices=new ArrayList<SociatyNoticeBean>();
		return new SociatyNoticeAdapter(mContext,notices);
	}

	@Override
	protected RefreshMode2 getRefreshMode(){
		return RefreshMode2.NeedRefreshAndLoadMore;
	}
	/**
	 * Every load goes straight to onRefresh, which fetches the first page.
	 */
	@Override
	protected void loadData() {
		onRefresh();
	}
	/**
	 * Without a next-page address this reloads from the first page instead of appending. Otherwise
	 * it appends the parsed page through addNotices.
	 */
	@Override
	protected void loadMore(int page, int perpage, int lastItemPosition) {
		if(TextUtils.isEmpty(moreUrl)){
			onRefresh();
		}else{
			vhttp.request(mContext, moreUrl, null, 0, new JsonHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					try {
						int code=response.getInt("code");
						if(code==0){
							List<SociatyNoticeBean> notices=new ArrayList<SociatyNoticeBean>();
							// In this response, doc and next_page_url sit directly under content,
							// not under a data object as in the member and sign-in lists.
							JSONObject dataObject=response.getJSONObject("content");
							JSONArray docArray=dataObject.getJSONArray("doc");
							moreUrl=dataObject.optString("next_page_url");
							for(int i=0;i<docArray.length();i++){
								SociatyNoticeBean noticeBean=new SociatyNoticeBean();
								JSONObject docObject=docArray.getJSONObject(i);
								noticeBean.setContent(docObject.getString("content"));
								noticeBean.setCreated_at(docObject.getString("created_at"));
								noticeBean.setDate(docObject.getString("date"));
								noticeBean.setId(docObject.getInt("id"));
								noticeBean.setReferer_id(docObject.getInt("referer_id"));
								noticeBean.setSup(docObject.getInt("sup"));
								notices.add(noticeBean);
							}
							((SociatyNoticeAdapter)adapter).addNotices(notices);	
						}else{
							getDataError();
						}
					} catch (JSONException e) {
						getDataError();
					}		
				}
				@Override
				public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
					getDataError();
				}
			});
		}
	}
	/**
	 * Next-page address from the latest onRefresh or loadMore response. When empty, loadMore falls
	 * back to onRefresh.
	 */
	String moreUrl;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_sociaty_notice;
	}

	@InjectView(R.id.notice_middle)
	protected LinearLayout notice_middle;
	/**
	 * Only level -1 shows the add action in the title bar.
	 */
	public static String memberLevelExtra="member_Level";
	private int memberLevel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		onRefresh();

	}

	/**
	 * The event bus registration and the broadcast receiver both last until onDestroy, which
	 * undoes them. The title bar's left action goes back.
	 */
	private void initView(){
		sociatyId=getIntent().getExtras().getInt(sociatyIdExtra);
		memberLevel = getIntent().getExtras().getInt(memberLevelExtra);
		boolean showRight = (memberLevel == -1);

		TitleBarManager.getInstance().setTitle(notice_middle,"公会公告", "添加", showRight, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//添加公会公告
				InputTypeDialog.show(mContext, "公告", true, false, sociatyId, null);
			}
		});

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);

		((SociatyNoticeAdapter) adapter).setOnItemLongClickListener(new SociatyNoticeAdapter.OnItemLongClickListener() {
			@Override
			public void onItemLongClicked(int position, View v) {
				List<SociatyNoticeBean> notices = ((SociatyNoticeAdapter) adapter).getNotices();

				// Passes the position and the adapter's live list. The chosen action returns to
				// onActivityResult as resultCode, with the position under numberExtra.
				DialogChooseDeleteActivity.newIntent(SociatyNoticeActivity.this, position, notices);
			}
		});

		EventBusHelper.getInstance().register(this);
		// Any broadcast with the action "reflesh" reloads the list.
		registerReceiver(refreshReceiver, new IntentFilter("reflesh"));

	}

	public static String numberExtra="number";

	/**
	 * resultCode 1 opens the editor for the notice at pos, 2 deletes it, and any other code does
	 * nothing. pos is 0 when the extra is missing. With null data nothing runs, including the
	 * super call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		List<SociatyNoticeBean> notices = ((SociatyNoticeAdapter) adapter).getNotices();
		if(data != null) {
			int pos = data.getIntExtra(numberExtra, 0);
			switch (resultCode) {
				case 1:
					//编辑
					InputTypeDialog.show(mContext, "公告", true,true, sociatyId, notices.get(pos));
					break;
				case 2:
					deleteNotice(notices.get(pos));
					break;
				default:
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onRefresh();
		}
	};

	/**
	 * Reloads the first page into the adapter's own list and attaches the adapter again. The
	 * broadcast receiver, loadData, loadMore and deleteNotice all reach the list through here.
	 */
	@Override
	public void onRefresh() {
		ApiRequest request = RequestBuilder.noticeList(String.valueOf(sociatyId));
		vhttp.request(mContext, request.url, request.params, 0, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				try {
					int code = response.getInt("code");
					if (code == 0) {
						// The list is cleared only after code 0 is seen, so an error response
						// leaves the old notices shown.
						List<SociatyNoticeBean> aNotice = ((SociatyNoticeAdapter) adapter).getNotices();
						aNotice.clear();
						JSONObject dataObject = response.getJSONObject("content");
						JSONArray docArray = dataObject.getJSONArray("doc");
						moreUrl = dataObject.optString("next_page_url");
						for (int i = 0; i < docArray.length(); i++) {
							SociatyNoticeBean noticeBean = new SociatyNoticeBean();
							JSONObject docObject = docArray.getJSONObject(i);
							noticeBean.setContent(docObject.getString("content"));
							noticeBean.setCreated_at(docObject.getString("created_at"));
							noticeBean.setDate(docObject.getString("date"));
							noticeBean.setId(docObject.getInt("id"));
							noticeBean.setReferer_id(docObject.getInt("referer_id"));
							noticeBean.setSup(docObject.getInt("sup"));
							aNotice.add(noticeBean);
						}
						recyclerView.setAdapter(((SociatyNoticeAdapter) adapter));
					} else {
						getDataError();
					}
				} catch (JSONException e) {
					getDataError();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
				getDataError();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
		unregisterReceiver(refreshReceiver);
	}

	/**
	 * Sends the sociaty id and notice id as strings. Code 0 shows a toast and reloads through
	 * onRefresh; any other code, a parse error or a failed request shows the same failure toast.
	 */
	public void deleteNotice(SociatyNoticeBean noticeBean){
		ApiRequest apiRequest = RequestBuilder2.build(NoticeRequests.deleteNotice(sociatyId+"", noticeBean.getId()+""));

		vhttp.request(apiRequest.url, apiRequest.params, R.string.request_waiting, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				try {
					int code = response.getInt("code");
					if (code == 0) {
						ToastUtils.showTip(mContext, "删除成功");
						onRefresh();
					} else {
						ToastUtils.showTip(mContext, "删除失败", Toast.LENGTH_SHORT);
					}
				} catch (JSONException e) {
					ToastUtils.showTip(mContext, "删除失败", Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
				ToastUtils.showTip(mContext, "删除失败", Toast.LENGTH_SHORT);
			}
		});
	}
}
