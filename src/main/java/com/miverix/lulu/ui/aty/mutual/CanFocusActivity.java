/*
 * Lists games the member can follow in a list that supports refresh and load-more, with two
 * buttons that open a popup of sort orders or filters. The first page is built from gameType and
 * orderType with limit 15 and offset 0 and then passed through RequestBuilder2.build.
 * handleResponse stores the next-page URL from each response, and loadMoreGames fetches that URL
 * as is until it is empty. followGame and unfollowGame each send one request for a game and pass
 * that game to their callbacks.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.bean.GameRequestBean;
import com.miverix.lulu.bean.Order;
import com.miverix.lulu.db.dao.GameDao;
import com.miverix.lulu.ui.adapters.GameAdapter3;
import com.miverix.lulu.ui.adapters.OrderAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.GiftUpdateEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.PopupWindowFilter;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/*
 *可关注的游戏
 */
public class CanFocusActivity extends BaseRecyclerViewActivity implements View.OnClickListener{
	/**
	 * initViews casts adapter to GameAdapter3, so this must return that type.
	 */
	@Override
	protected RecyclerView.Adapter createAdapter() {
		return createGameAdapter();
	}
	
    private LinearLayout titleLayout;
	private LinearLayout filterAnchor; //锚点view，显示filter位置
	private LinearLayout sortAllLayout;
	private LinearLayout sortFilterLayout;
	
	/**
	 * URL of the next page from the last response; null or empty means no more pages, and
	 * loadMoreGames then only stops the refresh indicator.
	 */
	private String gameListUrl="";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_fragment_gift;
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}
	
	GameDao gameDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		gameDao = new GameDao(this);
	}
	

	private void initViews(){
		titleLayout=(LinearLayout) findViewById(R.id.gift_layout_title); 
		filterAnchor = (LinearLayout)findViewById(R.id.gift_layout);
		sortAllLayout = (LinearLayout)findViewById(R.id.gift_list_sort_all);
		sortFilterLayout = (LinearLayout)findViewById(R.id.gift_list_sort_filter);
		
		sortAllLayout.setOnClickListener(this);
		sortFilterLayout.setOnClickListener(this);
		
       	TitleBarManager.getInstance().setTitle(titleLayout, "可关注的游戏");
		
		filterPopup = new PopupWindowFilter(mContext);
		((GameAdapter3)adapter).setItemClickListener(gameItemListener);

		// The default sort orders fill the adapter before any button is pressed.
		orders = GiftManager.getInstance().getSortOrders(mContext);
		orderAdapter = new OrderAdapter(mContext, orders);
		
		
		// The first page is requested during onCreate; loadData calls the same method again on
		// pull-to-refresh.
		loadGames();
		
		sortAllLayout.setSelected(true);
		sortAllLayout.setSelected(true);

		((GameAdapter3)adapter).setLoadCallback(new GameLoadCallback(this));
	}



	protected GameAdapter3 createGameAdapter(){
		return new GameAdapter3(mContext);
	}

	@Override
	protected RefreshMode2 getRefreshMode() {
		return RefreshMode2.NeedRefreshAndLoadMore;
	}

	@Override
	protected void loadData() {
		loadGames();
	}

	@Override
	protected void loadMore(int firstVisibleItem, int visibleCount,
			int totalCount) {
		loadMoreGames();
	}
	
	@Subscribe
	public void ChangeUpdate(GiftUpdateEvent event){

	}
	
	int gameType = 0;
	int orderType = 0;
	private List<Order> orders = new ArrayList<>();
	/**
	 * 加载游戏列表
	 */
	final void loadGames() {	
		ApiRequest request = buildRequest(false);
		vhttp.request(mContext, request.url, request.params, 0,
				CanFocusActivity.class.getSimpleName(), new GamesResponseCallback(this));
	}
	
	/**
	 * 加载下一页游戏
	 */
	private void loadMoreGames(){
		if (!TextUtils.isEmpty(gameListUrl)) {
			vhttp.request(gameListUrl, null, 0, "GiftFragment", new MoreGamesCallback(this));
		}else {
			stopRefreshing();
		}
	}

	/**
	 * With isLoadMore true the stored next-page URL is reused with no params; otherwise a fresh
	 * first-page request is built from the current type and order.
	 */
	private ApiRequest buildRequest(boolean isLoadMore){
		ApiRequest request = new ApiRequest();
		if (isLoadMore) {
			request.url = gameListUrl;
		}else {
			GameRequestBean gameRequest = new GameRequestBean();
			gameRequest.setGameType(gameType);
			gameRequest.setOrder(orderType);
			// Limit 15 and offset 0 always ask for the first page; later pages come only from the
			// server's next URL.
			gameRequest.setLimit("15");
			gameRequest.setOffset("0");
			request = RequestBuilder2.getGameByType(gameRequest, UserManager.getInstance().getMemberId(mContext)
					+ "");
			request = RequestBuilder2.build(request);
		}
		return request;
	}
		
	/**
	 * A response with a result map takes its next URL from the "hall.getGameByType" sub-response,
	 * otherwise from the top level. A refresh replaces the adapter data, while load-more appends.
	 * A null or empty list leaves the adapter as it was, so a final empty page keeps the games
	 * already shown. stopRefreshing runs in every case.
	 */
	void handleResponse(ApiResponse response, boolean isRefresh) {
		if (response.getResultMap() !=null) {
			gameListUrl = ((ApiResponse) response.getResultMap().get("hall.getGameByType")).getNextUrl();
		}else {
			gameListUrl = response.getNextUrl();
		}

		List<Game> games = response.getList(Game.class,
				"hall.getGameByType");
		if (null != games && games.size() > 0) {
			if (isRefresh) {
				((GameAdapter3) adapter).setData(games);
				((GameAdapter3) adapter).notifyDataChanged();
			}else {
				((GameAdapter3) adapter).addData(games);
			}
		}

		stopRefreshing();
	}
	
	/**
	 * The sort button opens mode 0 with sort orders and FilterSelectCallback, and the filter
	 * button opens mode 1 with filter orders and FilterSelectCallbackAll. Each click builds a
	 * fresh OrderAdapter and highlights only the pressed button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gift_list_sort_all:
			List<Order> aList = GiftManager.getInstance().getSortOrders(mContext);
			orderAdapter = new OrderAdapter(mContext, aList);
			filterPopup.showPopupWindow(filterAnchor, 0, orderAdapter, new FilterSelectCallback(this));
			sortAllLayout.setSelected(true);
			sortFilterLayout.setSelected(false);
			break;
		case R.id.gift_list_sort_filter:
			List<Order> fList = GiftManager.getInstance().getFilterOrders(mContext);
			orderAdapter = new OrderAdapter(mContext, fList);
			filterPopup.showPopupWindow(filterAnchor, 1, orderAdapter, new FilterSelectCallbackAll(this));
			sortAllLayout.setSelected(false);
			sortFilterLayout.setSelected(true);
			break;
		default:
			break;
		}
	}
	

	PopupWindowFilter filterPopup;
	
	OrderAdapter orderAdapter;
	


	/**
	 * The member id and game id are turned into strings for the request, and the game object goes
	 * to FollowCallback for use when the reply arrives.
	 */
	public void followGame(Game game){
		ApiRequest request = RequestBuilder2.build(
				RequestBuilder2.followGame(UserManager.getInstance().getMemberId(mContext) +"", game.getId()+""));
		vhttp.request(mContext, request.url, request.params, 0, new FollowCallback(this, game));
	}
	
	public void unfollowGame(Game game) {
		ApiRequest request = RequestBuilder2.build(
				RequestBuilder2.unfollowGame(UserManager.getInstance().getMemberId(mContext)+"", game.getId()+""));
		vhttp.request(mContext, request.url, request.params, 0, new UnfollowCallback(this, game));
	}
	
	/**
	 * 游戏列表中"关注"、"取消关注"点击事件的处理
	 */
	private ItemClickListener gameItemListener = new GameItemCallback(this);
}
