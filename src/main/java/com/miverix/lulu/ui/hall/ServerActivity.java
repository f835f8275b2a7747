/*
 * Shows the server-opening list. loadData fetches all servers with hallHttp.getAllServer("1") on a
 * background thread. On the UI thread it then either replaces the adapter contents or shows a
 * network-error view whose retry calls loadData again, and finally stops the pull-refresh
 * indicator. Load more is disabled, and tapping a row opens GameBarDetailsActivity with that
 * server's game fields.
 */
package com.miverix.lulu.ui.hall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.ServerAdapter;
import com.miverix.lulu.entities.Server;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseServer;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开服表
 */
public class ServerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private XListView xlistview;
	private ServerAdapter serverAdpater;
	private ResponseServer responseServer;
	private List<Server>listServer;
	public ServerActivity() {
		super(R.layout.server_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listServer=new ArrayList<Server>();
		setBack("");
		setTitle("开服表");
		// The list view must be set up before loadData, which calls onLoading on it and later
		// fills its adapter.
		initGuildListView();
		loadData();
	}

	public void initGuildListView() {
		xlistview = (XListView) findViewById(R.id.xlistview);
		// Paging is off because one request returns the whole list.
		xlistview.setPullLoadEnable(false);
		xlistview.setPullRefreshEnable(true);
		serverAdpater = new ServerAdapter(this, listServer);
		xlistview.setAdapter(serverAdpater);
		xlistview.pullRefreshing();
		xlistview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				loadData();
			}

			@Override
			public void onLoadMore() {
				// Only stops a load-more indicator if one is running; no data is requested.
				refreshLoad();
			}
		});
		xlistview.setOnItemClickListener(this);
	}

	/**
	 * 请求开服表数据
	 * 
	 */
	public void loadData() {
		xlistview.onLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				responseServer = hallHttp.getAllServer("1");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The single response is wrapped in a list because IsNetValidate is called
						// here with a list.
						List<ResponseBase> list = new ArrayList<ResponseBase>();
						list.add(responseServer);
						if (IsNetValidate(list)) {
							// Clearing first makes each refresh replace the rows rather than
							// append to them.
							serverAdpater.removeAll();
							serverAdpater.addAll(responseServer.getListServer());
							hideLoading();
						} else {
							showErrorNetWork(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									showLoading();
									loadData();
								}
							});
						}
						refreshPull();
					}
				});
			}
		}).start();
	}

	private void refreshLoad() {
		if (xlistview.getPullLoading()) {
			xlistview.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (xlistview.getPullRefreshing()) {
			xlistview.stopRefresh();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is shifted down by one before indexing listServer, so position 1
		// opens the first server.
		Server model = listServer.get(position - 1);
		Intent intent = new Intent(ServerActivity.this, GameBarDetailsActivity.class);
		Bundle bUn = new Bundle();	
		bUn.putString("game_cname", model.getGame_name());
		bUn.putString("game_logo", model.getGame_log());
		bUn.putString("game_id", model.getGame_id());
		bUn.putString("game_url",model.getGame_adown());
		// Sends game_cname, game_logo, game_id and game_url, taken from the server's name, logo,
		// id and download fields.
		intent.putExtras(bUn);
		startActivity(intent);
	}
}
