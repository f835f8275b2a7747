/*
 * Shows the games the logged-in member follows in a pull-to-refresh list. loadFocusGames builds a
 * request through HttpApi.focusApi for the session's member id and keeps it in the request field.
 * Pull-down rebuilds that request, while pull-up resends the same method and params.
 * FocusListCallback lets BaseListCallback do the shared list work, then replaces or appends the
 * adapter's rows. Tapping a row opens that game's home page.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.session.UserSession;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GetFocusGame;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.ui.adapter.user.FocusGameAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.base.BaseListCallback;
import com.miverix.lulu.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFocuseActivity extends BPullRefreshActivity {
	
	public static final String MEMBER_ID_KEY = "member_id";
	private int page;
	private ApiRequest request;
	FocusGameAdapter gameAdapter;
	private List<GetFocusGame> games;
	protected LoadingDialog progressDialog;
	protected LinearLayout emptyLayout;
	private String subtitle;
	private boolean firstLoad = true;

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_my_focuse;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		games = new ArrayList<GetFocusGame>();

		initEmptyView();
		initList();
		loadFocusGames();

	}
	
	private void initEmptyView(){
		emptyLayout =(LinearLayout) findViewById(R.id.my_focuse_middle);
	}
	
	private void initList() {
			setLeftTextAction("我的关注");
			setEmptyMessage("您还没有关注任何游戏~");
		gameAdapter = new FocusGameAdapter(this, games);
		refreshListView.setAdapter(gameAdapter);
		progressDialog = new LoadingDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		
		refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				GetFocusGame game = (GetFocusGame) parent.getItemAtPosition(position);
				SystemUtils.gotoGameHome(MyFocuseActivity.this, 
						game.getGame_id(), game.getGame_image(),null);
			}
			
		});
	}

	private void loadFocusGames() {
		HttpApi.focusApi.getInstance();
		// The request is kept in a field because onPullUpLoadMore and FocusListCallback read its
		// method and params.
		request = HttpApi.focusApi.getFocusGames(UserSession.getInstance().getMemberId());
		utils.request(this, getPageDelegate(),
				request.method, request.params, "",
				new FocusListCallback(false));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPullDownRefresh() {
		super.onPullDownRefresh();
		loadFocusGames();
	}

	@Override
	public void onPullUpLoadMore() {
		super.onPullUpLoadMore();
		// Resends the stored request unchanged with append true, so whatever it returns is added
		// after the current rows.
		utils.request(this, getPageDelegate(), request.method,
				request.params, "", new FocusListCallback(true));
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.BOTH;
	}

	public class FocusListCallback extends BaseListCallback {
		private boolean append;
		@SuppressWarnings("rawtypes")
		public FocusListCallback(boolean append) {
			// Reads request.method at construction, so loadFocusGames must already have set
			// request.
			super(context, gameAdapter, refreshListView, request.method, MyFocuseActivity.this);
			this.append = append;
		}
		@Override
		public void onSuccess(DbQuery dbQuery) {
			super.onSuccess(dbQuery);
			List<GetFocusGame> datas = dbQuery.getList(GetFocusGame.class,
					request.method);
			// append true adds rows after the current ones; false replaces them, as on the first
			// load and on pull-down.
			if (append){
				gameAdapter.addList(datas);
			}else
				gameAdapter.setList(datas);
		}
	}
	
}
