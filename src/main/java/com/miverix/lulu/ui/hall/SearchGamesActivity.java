/*
 * Searches games by name and pages the results into a pull-to-refresh list, marking which results
 * are installed on the phone. initData does the work on a background thread. It fetches one page
 * of search results, fetches the full game list once, matches its Chinese names against installed
 * app labels, and caches the installed set under "install_game". It then updates the adapter and
 * list footer on the UI thread. The search button, pull refresh, load more, the network-error
 * retry and a package-added broadcast all lead into initData, with offset and isUpdate deciding
 * whether a page replaces or extends the list.
 */
package com.miverix.lulu.ui.hall;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.SearchGamesListAdapter;
import com.miverix.lulu.cache.CacheManager;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.MyGameHttpClient;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.InstalledGameUtil;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class SearchGamesActivity extends BaseActivity implements View.OnClickListener{
	private Button search_games_btn;
	private EditText et_search_game;
	private String search_name;
	private XListView lv_search_game_result;
	private SearchGamesListAdapter gameAdapter;
	private ProgressDialog progressDialog;
	private ResponseGame responseAllGame;
	private List<Game>list;
	private List<Game>gameList;
	private MyGameHttpClient myGameHttp;
	/**
	 * offset is a page index, not a row count: the request starts at offset*30, so offset 2 asks
	 * for rows 60 to 89.
	 */
	private int offset=0;
	private final int pageSize =30;
	/**
	 * True when the next response should replace the list (pull refresh or new search), false when
	 * it should be appended (load more).
	 */
	private boolean isUpdate=true;
	/**判断手机有哪些应用*/
	private InstalledGameUtil installedGameUtil;
	/**
	 * Grows across calls; a game is added at most once and is never removed here.
	 */
	private List<Game>installedGame;//已经安装的游戏集合
	private BroadcastReceiver receiver;
	private IntentFilter filter;
	public SearchGamesActivity(){
		super(R.layout.hall_search_game);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack("");										
		setTitle("找游戏");
		et_search_game=(EditText)findViewById(R.id.search_games_et);
		search_games_btn=(Button)findViewById(R.id.search_games_btn);
		search_games_btn.setOnClickListener(this);
		list=new ArrayList<Game>();
		myGameHttp = new MyGameHttpClient();
		installedGameUtil = new InstalledGameUtil(this);
		installedGame=new ArrayList<Game>();
		initXListView();
		/**监听手机应用的添加*/
		receiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {					
				// Installed apps are re-read first so that the following initData can match the
				// newly added package.
				installedGameUtil.refreshApplicationInfo();
				initData();
			}
		};
		filter = new IntentFilter();
		// Package broadcasts carry a package: data URI, so without this data scheme the filter
		// would match nothing.
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");	
		
		// Paired with the unregisterReceiver call in onDestroy.
		registerReceiver(receiver, filter);
	}
	public void initXListView(){	
		lv_search_game_result = (XListView) findViewById(R.id.lv_search_game_result);
		lv_search_game_result.setPullLoadEnable(true);
		lv_search_game_result.setPullRefreshEnable(true);
		lv_search_game_result.pullRefreshing();
		gameAdapter = new SearchGamesListAdapter(this, list);
		lv_search_game_result.setAdapter(gameAdapter);
		lv_search_game_result.setVisibility(View.VISIBLE);
		lv_search_game_result.pullRefreshing();
		lv_search_game_result.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// A pull refresh restarts from the first page and replaces the list.
				offset = 0;
				isUpdate = true;
				initData();
			}

			@Override
			public void onLoadMore() {
				// offset is left as is; the previous successful page already advanced it, so the
				// next page is requested.
				isUpdate = false;
				initData();
			}
		});
		// Built before the first initData because that request's UI callback dismisses
		// progressDialog on every response; this first load runs before any search text is typed.
		progressDialog=new ProgressDialog(this);
		progressDialog.setMessage("正在加载...");
		progressDialog.setCanceledOnTouchOutside(false);
		initData();
	}
	
	public void initData(){
		lv_search_game_result.onLoading();
		new Thread(new Runnable() {			
			@Override
			public void run() {
				// Held in a final local so the UI-thread runnable below can read it.
				final ResponseGame _response=guildHttp.getGameInfoByGameName(search_name,30,offset*30);
				/**获取全部游戏与本地Android手机安装的应用做比较,看看本地安装了哪些应用*/
				if (responseAllGame== null || responseAllGame.getErrorCode()!= MainHttpClient.LULU_NET_SUCCESS) {
					responseAllGame = myGameHttp.getAllGame();
				}
				List<CharSequence>localApp=installedGameUtil.getInstallAppNameList();

				if(responseAllGame.getErrorCode()== MainHttpClient.LULU_NET_SUCCESS){

					List<Game>_gameList = responseAllGame.getGameList();
					/**取数组的交集*/
					for (int i = 0; i < _gameList.size(); i++) {
						Game gm = _gameList.get(i);
						if(!TextUtils.isEmpty(gm.getGame_cname())){

							for (int j = 0; j < localApp.size(); j++) {
								String appName=String.valueOf(localApp.get(j)).trim();
								if(appName.equals(gm.getGame_cname().trim())){
									gm.setInstall(true);
									if(!installedGame.contains(gm)){
										installedGame.add(gm);
									}
									break;
								}
							}
						}						
					}
				}
				if(IsNetValidate(_response)){
					gameList=_response.getGameList();
					// An empty packageName selects the branch that flags installed games inside
					// this page's results.
					refreshInstallGameInfo("");
				}
				CacheManager.getInstance().setCacheObject("install_game", installedGame);
				runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						if(IsNetValidate(_response)){
							// A fresh query clears the adapter before adding, so a new search does
							// not show rows from the previous one.
							if (isUpdate) {
								offset = 0;
								gameAdapter.removeAll();
							}
							// Fewer than a full page ends paging, so 29 disables load more while 30
							// keeps it and advances offset.
							if (_response.getGameList().size() < pageSize) {
								lv_search_game_result.setPullLoadEnable(false);
							} else {
								offset++;
								lv_search_game_result.setPullLoadEnable(true);
							}
							gameAdapter.addAll(_response.getGameList());
							hideLoading();
						}else{
							showErrorNetWork(new View.OnClickListener() {								
								@Override
								public void onClick(View v) {
									showLoading();
									initData();									
								}
							});
						}
						// Stops whichever indicator matches this request's mode; each helper skips
						// the call if that indicator is not running.
						if (isUpdate) {
							refreshPull();
						} else {
							refreshLoad();
						}
						progressDialog.dismiss();
					}
				});
			}
		}).start();
	}
	
	 /**
	  * 检查内存中的安装游戏集合 与 缓存中的已安装的游戏集合
	  * 如果游戏已经存在 就设置状态为安装
	  */
	 private void refreshInstallGameInfo(String packageName){		
			// Marks each fetched game whose trimmed name equals the trimmed name of an installed
			// game, so a result named " X " matches an installed "X". Nothing happens when
			// gameList is null or packageName is non-empty.
			if(gameList!=null&&packageName.equals("")){
				//比较安装的应用是否有当前网络拉下来的应用
				for(int i=0;i<gameList.size();i++){
					Game gm=gameList.get(i);
					for(int j=0;j<installedGame.size();j++){
						String appName=installedGame.get(j).getGame_cname();
						if(gm.getGame_cname().trim().equals(appName.trim())){
							gm.setInstall(true);
						}
					}
				}
			}
		}
		
		private void refreshLoad() {
			if (lv_search_game_result.getPullLoading()) {
				lv_search_game_result.stopLoadMore();
			}
		}

		private void refreshPull() {
			if (lv_search_game_result.getPullRefreshing()) {
				lv_search_game_result.stopRefresh();
			}
		}
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_games_btn:
			search_name=et_search_game.getText().toString();
			// An empty field only shows a toast and sends no request.
			if(TextUtils.isEmpty(search_name)){
				ShowToast("请输入游戏名称");
			}else{
				// Same reset as a pull refresh: first page, and the list is replaced.
				progressDialog.show();
				isUpdate=true;
				offset=0;
				initData();
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	/**查找包名对应游戏名如果名称一致就设置游戏状态为已安装*/
	private void packageIsInstalled(String packageName){
		// Resolves the app label for the package; an empty label leaves everything unchanged. Only
		// the first game in list with an exactly equal name is flagged, then the adapter is told
		// to redraw.
		String __cname = installedGameUtil.getLabelByPackageName(packageName);
		if(!__cname.equals("")){
			for (Game item : list) {
				if (item.getGame_cname().equals(__cname)){
					item.setInstall(true);
					break;
				}
					
			}
			if(gameAdapter!=null){
				gameAdapter.notifyDataSetChanged();
			}
		}
	}
}
