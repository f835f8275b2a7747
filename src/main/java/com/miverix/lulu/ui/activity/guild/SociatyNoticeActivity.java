/*
 * Shows a guild's notices in a pull-to-refresh list and lets admins add, edit and delete them.
 * initViews binds the layout, reads the guild id and admin flag from the intent, then starts the
 * first load. Each load hands its parsed page to handleNotices, which replaces or extends the
 * adapter's list and remembers the next-page URL. Editing and deleting go through DialogInputType
 * and return here via onActivityResult. A NoticeRefreshEvent on the EventBus, or a successful
 * delete, reloads the whole list from the first page.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.SociatyNoticeBean;
import com.miverix.lulu.ui.adapter.guild.NoticeAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.event.NoticeRefreshEvent;
import com.miverix.lulu.ui.widget.dialog.DialogInputType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SociatyNoticeActivity extends BPullRefreshActivity {

	/**
	 * EXTRA_MEMBER_LEVEL is read with getBoolean into isAdmin, not as a level; EXTRA_NUMBER is
	 * read from the result intent as the index of the notice to act on.
	 */
	public static String EXTRA_SOCIATY_ID="sociaty_Id";
	public static String EXTRA_MEMBER_LEVEL="member_Level";
	public static String EXTRA_NUMBER="number";
	boolean isAdmin = false;
	private NoticeAdapter adapter;
	int sociatyId;
	private String userId;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_guild_list;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		// Order matters: initData sets sociatyId, the adapter and the EventBus registration, which
		// the listeners and the first onPullDownRefresh rely on.
		initView();
		initData();
		setListeners();
		onPullDownRefresh();
	}

	protected FrameLayout listContainer;

	private void initView() {

		listContainer = (FrameLayout) findViewById(R.id.widget_pullrefrshlistview_middle);
	}

	private void initData() {

		// getExtras() must be non-null here; a missing key yields 0 for the guild id and false for
		// the admin flag.
		sociatyId = getIntent().getExtras().getInt(EXTRA_SOCIATY_ID);
		isAdmin=getIntent().getExtras().getBoolean(EXTRA_MEMBER_LEVEL);
		userId = String.valueOf(UserSession.getInstance().getUserId());

		setLeftTextAction("公会公告");

		// Only admins get the right-hand add action, which opens the input dialog with a null
		// notice, i.e. a new one.
		if (isAdmin) {
			rightTvText.setText("添加");
			rightTvText.setVisibility(View.VISIBLE);
			rightTvText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					DialogInputType.start(context, "公告", true, true,
							sociatyId, null);
				}
			});
		}

		adapter = new NoticeAdapter(context, new ArrayList<SociatyNoticeBean>());
		refreshListView.setAdapter(adapter);

		// Paired with unregister in onDestroy; while registered, onEventMainThread receives
		// NoticeRefreshEvent.
		EventBus.getDefault().register(this);

	}

	private void setListeners() {

		refreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapterView,
							final View view, int position, long l) {
						// The row's tag_first value is one-based, so a tag of 3 selects
						// adapter.getList().get(2).
						int i = ((Integer) view.getTag(R.id.tag_first))
								.intValue() - 1;
						SociatyNoticeActivity.this.startActivity(DialogInputType
								.createIntent(SociatyNoticeActivity.this,
										"公告详情", true, false, sociatyId,
										(SociatyNoticeBean) adapter.getList().get(i)));
					}
				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		List notices = this.adapter.getList();
		if (data != null) {
			// A result without EXTRA_NUMBER falls back to index 0, the first notice in the list.
			int i = data.getIntExtra(EXTRA_NUMBER, 0);
			// result 1 edits the selected notice, 2 deletes it
			switch (resultCode) {
			case 1:
				DialogInputType.start(context, "公告", true, true, sociatyId,
						(SociatyNoticeBean) notices.get(i));
				break;
			case 2:
				deleteNotice((SociatyNoticeBean) notices.get(i));
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onPullUpLoadMore() {
		super.onPullUpLoadMore();
		// With no next-page URL, a pull-up falls back to reloading the first page.
		if (TextUtils.isEmpty(nextUrl)) {
			onPullDownRefresh();
		} else {
			// nextUrl is used as-is, so no extra params are sent.
			utils.request(context, getPageDelegate(), nextUrl, null, "",
					new ResponseDelegate() {
						@Override
						protected void onSuccess(DbQuery dbQuery) {
							handleNotices(dbQuery, false);
						}

						@Override
						public void onError(int code, String message) {
							showError(message, code);
						}
					});
		}
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	public void onPullDownRefresh() {
		ApiRequest request = RequestBuilder.build(GuildApi.getInstance()
				.getSociatyNews(String.valueOf(sociatyId)));
		utils.request(context, getPageDelegate(), request.url, request.params, "",
				new ResponseDelegate() {
					@Override
					protected void onSuccess(DbQuery dbQuery) {
						handleNotices(dbQuery, true);
					}

					@Override
					public void onError(int code, String message) {
						showError(message, code);
					}
				});
	}

	private void handleNotices(DbQuery dbQuery, boolean refresh) {
		// The list is parsed from the response under the key "suchen.getSociatyNewsBySId"; null
		// and empty are handled alike below.
		List notices = dbQuery.parseList(SociatyNoticeBean.class,
				"suchen.getSociatyNewsBySId");
		if ((notices != null) && (!notices.isEmpty())) {
			if (refresh)
				adapter.setList(notices);
			else {
				this.adapter.addList(notices);
			}
			// nextUrl changes only when a page has items, so an empty page keeps the previous
			// next-page URL.
			this.nextUrl = dbQuery.getNextUrl();
		} else {
			// An empty refresh clears every shown notice and switches to state 1. An empty
			// follow-up page leaves the current list unchanged.
			if (refresh) {
				this.adapter.getList().clear();
				this.adapter.notifyDataSetChanged();
				showState(STATE_EMPTY);
			}
		}
		// Runs on every success path so the pull indicator always stops.
		this.refreshListView.onRefreshComplete();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus delivers this on the main thread because of the onEventMainThread method name; any
	 * NoticeRefreshEvent reloads from page one.
	 */
	public void onEventMainThread(NoticeRefreshEvent event) {
		onPullDownRefresh();
	}

	public void deleteNotice(SociatyNoticeBean notice) {

		// The delete call sends the current user id, guild id and notice id; on success the list
		// is reloaded rather than edited locally.
		ApiRequest request = RequestBuilder.build(GuildApi.getInstance().deleteSociatyNews(userId,
				String.valueOf(sociatyId),
				String.valueOf(notice.getId())));
		// The Is_submiting text is shown while this request runs, unlike the silent list loads.
		utils.request(context, getPageDelegate(), request.url, request.params, getResources()
				.getString(R.string.Is_submiting), new ResponseDelegate() {
			@Override
			protected void onSuccess(DbQuery dbQuery) {
				onPullDownRefresh();
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.show(context, message);
			}
		});
	}

	/**
	 * Shared by both load paths: switches to the error state, shows the server message and stops
	 * the pull indicator.
	 */
	private void showError(String message, int code) {
		showState(STATE_ERROR);
		
		ToastUtils.show(context, message);
		refreshListView.onRefreshComplete();
	}

}
