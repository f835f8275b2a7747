/*
 * Searches gift packs by game name and lists the matching games in a paged recycler view; tapping
 * a game opens its gift list. The base activity drives refresh and load-more through loadData and
 * loadMore. Both end either in loadGifts or in a request to nextPageUrl, and each is handed to a
 * GiftResponseCallback whose flag tells whether it answers a load-more. While keyword is empty,
 * loadGifts sends nothing. initView reads the injected views and casts the adapter to
 * GameAdapter2, so both must exist by the time onCreate calls it.
 */
package com.miverix.lulu.ui.aty.search;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.ui.adapters.GameAdapter2;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.aty.gift.GameGiftListActivity;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.widget.SearchLayout;

import java.util.List;

public class GiftSearchActivity extends BaseRecyclerViewActivity implements ItemClickListener {
    /**
     * loadGifts sends no request while this is empty.
     */
    String keyword = "";//关键字
    /**
     * Link to the next result page. loadMoreGifts follows it only when it is non-empty and
     * contains "http"; otherwise it falls back to a first-page search.
     */
    String nextPageUrl = "";

    /**
     * Raw search request kept by buildRequest before RequestBuilder2.build turns it into the URL
     * and params that are sent.
     */
    ApiRequest request;
    @InjectView(R.id.search_gift_ll)
    protected LinearLayout search_gift_ll;
    @InjectView(R.id.main_containers)
    protected LinearLayout middleContain;
    @InjectView(R.id.mLayout)
    protected SearchLayout mLayout ;
    protected LoadingDialog loadingDialog ;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createGameAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView() ;
    }

    private void initView() {
        TitleBarManager.getInstance().setTitle(middleContain, "搜礼包");
        mLayout.setHint("输入游戏名搜礼包");
        mLayout.setmSearchListen(new SearchListener(this)) ;
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        ((GameAdapter2)adapter).setOnItemClickListener(this);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected GameAdapter2 createGameAdapter() {
        return new GameAdapter2(mContext);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        loadGifts(false);
    }

    @Override
    protected void loadMore(int curPage, int perPagecounts, int totalCounts) {
        loadMoreGifts();
    }

    @Override
    protected int getLayoutId() {
        return 2130903161;
    }

    /**
     * A true showDialog shows the loading dialog before sending, but both callers here pass false.
     */
    private void loadGifts(boolean showDialog) {
        if (!TextUtils.isEmpty(keyword)) {
            if (showDialog) {
                loadingDialog.show();
            }
            ApiRequest request = buildRequest();
            // The flag is false here and true in loadMoreGifts, so the callback can tell which
            // kind of load it is answering.
            GiftResponseCallback callback = new GiftResponseCallback(this, false);
            vhttp.request(request.url, request.params, 0, callback);
        }
    }

    private void loadMoreGifts() {
        // A value without "http", for example an empty string, falls back to the first-page
        // search.
        if (!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http")) {
            GiftResponseCallback callback = new GiftResponseCallback(this, true);
            // The next-page URL is sent as is, with null params and the load-more flag set.
            vhttp.request(mContext, nextPageUrl, null, 0, callback);
        } else {
            loadGifts(false);
        }
    }

    /**
     * The request is rebuilt from the current keyword and userId on every call; the raw request is
     * stored in the field and the built one is returned.
     */
    private ApiRequest buildRequest() {
        request = RequestBuilder2.searchGift(keyword,String.valueOf(userId)) ;
        return RequestBuilder2.build(request);
    }

    @Override
    public void onItemClick(View convertView, int position) {
        // position indexes the adapter's own list, which is the one the user tapped. A null or
        // empty list ignores the tap.
        List<Game> games = ((GameAdapter2)adapter).getData();
        if (games == null || games.isEmpty()) {
            return;
        }

        Game game = games.get(position);
        Intent intent = new Intent();
        intent.setClass(mContext, GameGiftListActivity.class);
        Bundle bundle = new Bundle();
        // The game is passed whole as a Serializable and its id also as a string, so id 42 becomes
        // "42".
        bundle.putSerializable("EXTRA_GAME", game);
        bundle.putString("GAME_ID", game.getId() + "");
        intent.putExtras(bundle);
        ActivityLauncher.start(mContext, intent);
    }
}
