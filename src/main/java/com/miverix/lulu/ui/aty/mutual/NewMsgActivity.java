/*
 * Shows the member's new messages in a list with refresh and paging, and broadcasts a "closeMsg"
 * intent each time the screen comes to the front. onCreate sets the title, sends item clicks to
 * MessageItemListener and calls loadMessages, which loadData calls again on refresh. loadMessages
 * sends the MessageRequestBuilder request for the current member after RequestBuilder2.build.
 * loadNextPage fetches listUrl with no params, or stops the refresh indicator when that URL is
 * empty.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.MessageAdapter2;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.MessageRequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

/**
 * 信息
 */
public class NewMsgActivity extends BaseRecyclerViewActivity{
	
	/**
	 * onCreate casts adapter to MessageAdapter2, so this must return that type.
	 */
	@Override
	protected RecyclerView.Adapter createAdapter() {
		return createMessageAdapter();
	}
	
	private LinearLayout titleLayout;
	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sendBroadcast(new Intent("closeMsg"));
	}

	protected MessageAdapter2 createMessageAdapter() {
		return new MessageAdapter2(mContext);
	}
	
	@Override
	protected RefreshMode2 getRefreshMode() {
		return RefreshMode2.NeedRefreshAndLoadMore;
	}
	
	@Override
	protected void loadData() {
		loadMessages();
	}
	
	@Override
	protected void loadMore(int firstVisibleItem, int visibleCount,
			int totalCount) {
		loadNextPage();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_fragment_msg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleLayout=(LinearLayout) findViewById(R.id.msg_layout_title);
		TitleBarManager.getInstance().setTitle(titleLayout, "新消息");
		
		((MessageAdapter2)adapter).setItemListener(new MessageItemListener(this));
		
		loadMessages();
	}
	
	/**
	 * Package-visible URL of the next page; loadNextPage treats null or empty as no more pages.
	 */
	String listUrl;
	/**
	 * 加载下一页消息
	 */
	public void loadNextPage() {
		// This request is never sent itself; it only goes to MessageLoadCallback, while listUrl is
		// what gets fetched.
		ApiRequest nextPageRequest = MessageRequestBuilder.getMessages(UserManager.getInstance().getMemberId(mContext) + "");
		
		if (!TextUtils.isEmpty(listUrl)) {
			vhttp.request(mContext, listUrl,null, 0, new MessageLoadCallback(this, nextPageRequest));
		}else {
			stopRefreshing();
		}
	}

	public void loadMessages() {
		ApiRequest apiRequest = MessageRequestBuilder.getMessages(UserManager.getInstance().getMemberId(mContext) + "");
		ApiRequest signedRequest = RequestBuilder2.build(apiRequest);
		vhttp.request(mContext, signedRequest.url, signedRequest.params, 0, new MessageRefreshCallback(this, apiRequest));
	}
}
