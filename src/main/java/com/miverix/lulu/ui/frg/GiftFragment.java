/*
 * Shows a paged list of Game items, filtered by a game type and sorted by an order that the user
 * picks from two popup tabs. It also has a lucky area whose two entries are shown or hidden by bus
 * events. loadGifts builds a first-page request from gameType and order, while loadMore follows
 * nextCursor instead. handleResponse takes a reply, updates nextCursor, and either replaces the
 * adapter's games or appends to them. popupState remembers which tab opened the popup.
 */
package com.miverix.lulu.ui.frg;

import android.support.v7.widget.RecyclerView;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.util.StringDigest;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.bean.GameRequestBean;
import com.miverix.lulu.bean.Order;
import com.miverix.lulu.http.model.RoundImageBean;
import com.miverix.lulu.ui.adapters.GiftListAdapter;
import com.miverix.lulu.ui.adapters.OrderAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.base.BaseRefreshFragment;
import com.miverix.lulu.ui.base.PageRefreshMode;
import com.miverix.lulu.ui.event.GiftUpdateEvent;
import com.miverix.lulu.ui.event.GuaEvent;
import com.miverix.lulu.ui.event.LotteryStatusEvent;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.PopupWindowFilter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class GiftFragment extends BaseRefreshFragment {

    @InjectView(R.id.ll_layout)
    protected LinearLayout ll_layout;
    @InjectView(R.id.root_view)
    protected LinearLayout root_view;
    @InjectView(R.id.top)
    protected ImageView top;
    @InjectView(R.id.lucky_rl)
    protected LinearLayout lucky_rl;
    @InjectView(R.id.zp_LL)
    protected LinearLayout zp_LL;
    @InjectView(R.id.item_game_gift_type)
    protected TextView tv_game_type;
    @InjectView(R.id.tv_item_game_gift_type)
    protected ImageView iv_type_game;
    @InjectView(R.id.tv_gift_sort4)
    protected TextView tv_order;
    @InjectView(R.id.fb_ggj)
    protected ImageView fbGGJ;
    @InjectView(R.id.fb_zp)
    protected ImageView fbZP;
    @InjectView(R.id.ll_ggj)
    protected LinearLayout ll_ggj;
    @InjectView(R.id.gift_sort_type)
    protected ImageView iv_order;

    /**
     * Cursor taken from the last reply; when it is empty, loadMore only finishes loading.
     */
    private String nextCursor = "";
    /**
     * Created in initView, so both tab clicks need initView to have run first.
     */
    PopupWindowFilter filterPopup;
    /**
     * Copied into the first-page request by buildRequest; both start at 0.
     */
    int gameType = 0;
    int order = 0;
    /**
     * Rebuilt on every tab click from that tab's list and then handed to the popup.
     */
    OrderAdapter popupAdapter;
    private List<Order> orders = new ArrayList<>();
    private int popupState = 0;//0关闭，1 =order ,2=game type

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createGiftAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_gifts;
    }

    /**
     * Marks the sort tab as selected and the game-type tab as not. When popupState is already 1,
     * the state is only reset to 0 and showPopupWindow is not called; otherwise the order list
     * opens under ll_layout and the state becomes 1.
     */
    @OnClick(R.id.gift_sort_type_ll)
    public void orderClick() {
        List<Order> orders = GiftManager.getInstance().getOrders(activity);
        popupAdapter = new OrderAdapter(activity, orders);
        iv_order.setSelected(true);
        tv_order.setSelected(true);
        iv_order.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_select));
        iv_type_game.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_type));
        iv_type_game.setSelected(false);
        tv_game_type.setSelected(false);
        // Example: from state 0, a sort click opens the popup and sets 1; a second sort click sets
        // 0; a type click while at 1 opens the type list and sets 2.
        if (popupState == 1) {
            popupState = 0;
        } else {
            filterPopup.showPopupWindow(ll_layout, 0, popupAdapter, new OrderSelectListener(this));
            popupState = 1;
        }
    }

    /**
     * Mirrors orderClick for the game-type tab, passing 1 instead of 0 to showPopupWindow and
     * using state 2.
     */
    @OnClick(R.id.tv_game_type_ll)
    public void gameTypeClick() {
        List<Order> types = GiftManager.getInstance().getGameTypes(activity);
        popupAdapter = new OrderAdapter(activity, types);
        iv_order.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_type));
        iv_type_game.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_select));
        iv_type_game.setSelected(true);
        tv_game_type.setSelected(true);
        iv_order.setSelected(false);
        tv_order.setSelected(false);
        if (popupState == 2) {
            popupState = 0;
        } else {
            filterPopup.showPopupWindow(ll_layout, 1, popupAdapter, new GameTypeSelectListener(this));
            popupState = 2;
        }
    }

    @Override
    protected RecyclerView.LayoutManager createItemDecoration() {
        return null;
    }

    /**
     * super.initData runs first. The casts below assume createAdapter returned a GiftListAdapter.
     */
    @Override
    protected void initData() {
        super.initData();
        ((GiftListAdapter) adapter).setItemClickListener(itemListener);
        ((GiftListAdapter) adapter).setRefreshView(refreshView);

        // Fills the orders field and presets popupAdapter before any tab is clicked.
        orders = GiftManager.getInstance().getOrders(activity);
        popupAdapter = new OrderAdapter(activity, orders);

    }

    protected GiftListAdapter createGiftAdapter() {
        return new GiftListAdapter(activity);
    }

    @Override
    protected PageRefreshMode getRefreshMode() {
        return PageRefreshMode.NeedRefreshAndLoadMore;
    }

    @Override
    protected void onRefresh() {
        loadGifts();
    }

    @Override
    protected void onLoadMore(int dx, int dy, int pastVisibleItems) {
        loadMore();
    }

    /**
     * Registers with the bus before anything else, so the subscribers below can receive events;
     * the matching unregister is in onDestroy.
     */
    @Override
    protected void initView(View view) {
        EventBusHelper.getInstance().register(this);
        filterPopup = new PopupWindowFilter(activity);
        loadGifts();
        // The sort tab starts out looking selected, matching the initial order of 0 in the first
        // request.
        iv_order.setSelected(true);
        tv_order.setSelected(true);
        iv_order.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_select));
        iv_type_game.setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_type));
        fbGGJ.setOnClickListener(new PushSwitch(this));
        fbZP.setOnClickListener(new LuckyClickListener(this));
    }

    /**
     * The field initializer runs when the fragment is constructed, so the listener exists before
     * initData hands it to the adapter.
     */
    private ItemClickListener itemListener = new GiftItemClickListener(this);

    @Subscribe
    public void ChangeUpdate(GiftUpdateEvent giftUpdateEvent) {

    }

    @Subscribe
    public void lotteryStatus(LotteryStatusEvent event) {
        // A status of 1 shows the wheel entry, and any other value hides it.
        zp_LL.setVisibility(event.getZp_Status() == 1 ? View.VISIBLE : View.GONE);
        updateLuckyVisibility();
    }

    /**
     * lucky_rl is hidden only when both entries are gone. For example, wheel gone and scratch
     * visible keeps lucky_rl visible.
     */
    private void updateLuckyVisibility() {
        if (View.GONE == zp_LL.getVisibility() && View.GONE == ll_ggj.getVisibility()) {
            lucky_rl.setVisibility(View.GONE);
        } else {
            lucky_rl.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void ggjStatus(GuaEvent event) {
        ll_ggj.setVisibility(event.getGgl_Status() == 1 ? View.VISIBLE : View.GONE);
        updateLuckyVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in initView, so bus events stop reaching this fragment.
        EventBusHelper.getInstance().unregister(this);
    }

    final void loadGifts() {
        refreshView.setLoadingMore(true);
        ApiRequest request = buildRequest(false);
        // The first page goes out with the tag "game_gift", and the reply is handed to
        // GiftLoadCallback.
        this.request.load(request.url, request.params, 0, "game_gift", new GiftLoadCallback(this));
    }

    /**
     * The digest input is apiKey, then phoneNumber, then a fixed text, then apiKey again;
     * reordering the parts changes the result.
     */
    final String buildSign() {
        String key = MyApplication.apiKey + phoneNumber + "(YOUR_SIGN_SALT)" + MyApplication.apiKey;
        return StringDigest.digest(key);
    }

    private void loadMore() {
        // The cursor itself is loaded as the request, with null params.
        if (!TextUtils.isEmpty(nextCursor)) {
            request.load(nextCursor, null, 0, new GiftPageCallback(this));
        } else {
            finishLoading();
        }
    }

    private ApiRequest buildRequest(boolean isLoadMore) {
        ApiRequest request = new ApiRequest();
        if (isLoadMore) {
            // Load-more form: only url is set, taken from nextCursor.
            request.url = nextCursor;
        } else {
            GameRequestBean bean = new GameRequestBean();
            bean.setGameType(gameType);
            bean.setOrder(order);
            bean.setLimit("15");
            bean.setOffset("0");
            // The first page always uses limit 15 and offset 0. For example, gameType 2 and order
            // 1 go into the bean with those values, and phoneNumber is passed as text.
            request = RequestBuilder2.build(RequestBuilder2.baseParams(), RequestBuilder2.buildParams(bean, String.valueOf(phoneNumber)));
        }
        return request;
    }

    void handleResponse(ApiResponse response, boolean clear) {
        if (response.getResults() != null) {
            // In a reply with results, the game list has its own nested response; if that entry is
            // missing, nextCursor keeps its old value.
            ApiResponse gameResponse = (ApiResponse) response.getResults().get("hall.getGameByType");
            if (gameResponse != null) {
                nextCursor = gameResponse.getNextCursor();
            }
        } else {
            // A reply without results carries the cursor at the top level.
            nextCursor = response.getNextCursor();
        }
        // The argument is true when no cursor is left and false while more pages exist.
        refreshView.setLoadingMore(TextUtils.isEmpty(nextCursor));
        List<Game> games = response.getList(Game.class, "hall.getGameByType");
        // A null or empty list leaves the adapter unchanged, but finishLoading still runs.
        if (games != null && games.size() > 0) {
            // When clear is true the games are replaced. Otherwise banners from
            // hall.getHallLink_new are set and the games are appended.
            if (clear) {
                ((GiftListAdapter) adapter).setGames(games);
                ((GiftListAdapter) adapter).notifyChanged();
            } else {
                List<RoundImageBean> banner = response.getList(RoundImageBean.class, "hall.getHallLink_new");
                ((GiftListAdapter) adapter).setBanners(banner);
                ((GiftListAdapter) adapter).addGames(games);
                ((GiftListAdapter) adapter).notifyChanged();
            }
        }
        // Runs on every reply, so loading always ends whatever the reply held.
        finishLoading();
    }
}
