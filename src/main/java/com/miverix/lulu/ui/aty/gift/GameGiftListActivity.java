/*
 * Shows one game's header, with icon, name, counts, description and a follow button, above a paged
 * list of that game's gifts, and lets the member follow or unfollow the game. onCreate reads the
 * game id and an optional member id and builds the gift request. refreshAll then sends three
 * requests (game info, gift list and member info), each with its own handler built around this
 * activity. refreshAll runs again on a base-class refresh and on each GetGiftEvent received
 * between bus registration in onCreate and unregistration in onDestroy. onClick reads focusState
 * to choose follow or unfollow, and bindGame reads it to draw the button.
 */
package com.miverix.lulu.ui.aty.gift;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.bean.GameRequestBean;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.db.dao.GameDao;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.ui.activity.welfare.GiftDetailActivity;
import com.miverix.lulu.ui.adapters.GameGiftAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.GetGiftEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.ImageDisplayUtils;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.RequestEncoder;

public class GameGiftListActivity extends
        BaseRecyclerViewActivity implements
        ItemClickPackage.ButtonClickListener, ItemClickPackage.ItemClickListener {
    @InjectView(android.R.id.content)
    protected ViewGroup mContent;
    @InjectView(R.id.main_container)
    protected LinearLayout main_container;
    @InjectView(R.id.mImgGameIcon)
    public ImageView mImgGameIcon;
    @InjectView(R.id.mTvGiftTypeCount)
    public TextView mTvGiftTypeCount;
    @InjectView(R.id.mTvGameFocusCount)
    public TextView mTvGameFocusCount;
    @InjectView(R.id.mBtnGameFocus)
    public Button mBtnGameFocus;
    @InjectView(R.id.mTvGameType)
    public TextView mTvGameType;
    @InjectView(R.id.line)
    public TextView line;
    @InjectView(R.id.mTvGameName)
    public TextView mTvGameName;
    @InjectView(R.id.mTvGameDesc)
    public TextView mTvGameDesc;


    /**
     * Built once in initData and reused by every loadGiftList call, so its game id, page limit and
     * member id are fixed at that point.
     */
    private GiftRequestBean giftRequest;
    private String gameId;
    Game game;
    String webUrl;
    // 1 表示已关注
    int focusState;
    LoadingDialog dialog;
    GameDao gameDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gamegiftlist;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Creates the GameGiftAdapter on the first call, passing this activity as both listener
     * arguments, and returns the same instance afterwards; the cast assumes adapter is never set
     * to another type.
     */
    protected GameGiftAdapter obtainAdapter() {
        if (adapter == null) {
            adapter = new GameGiftAdapter(this, this, false);
        }
        return (GameGiftAdapter) adapter;
    }


    @Override
    protected RecyclerView.Adapter createAdapter() {
        return obtainAdapter();
    }


    /**
     * The view calls right after super.onCreate need the views already bound. initData must run
     * before refreshAll, because the three requests read the gameId, memberId and giftRequest that
     * it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type label and its separator stay hidden, even though bindGame still writes the type
        // text.
        mTvGameType.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        initData();
        refreshAll();
        TitleBarManager.getInstance().setTitle(main_container, "游戏礼包");
        EventBusHelper.getInstance().register(this);

    }

    @com.squareup.otto.Subscribe
    public void getGiftFinish(GetGiftEvent event) {
        refreshAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Assumes extras are present, which start always supplies with GAME_ID. USER_ID replaces
     * memberId only when it is nonzero: a missing key reads as 0, so memberId keeps its inherited
     * value. The adapter cast needs adapter to be non-null by now.
     */
    private void initData() {

        Bundle bundle = getIntent().getExtras();
        gameId = bundle.getString("GAME_ID");
        if (bundle.getInt("USER_ID", 0) != 0) {
            memberId = bundle.getInt("USER_ID");
        }
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        ((GameGiftAdapter) adapter).setItemClickListener(this);
        giftRequest = new GiftRequestBean();
        giftRequest.setGameIds(gameId);
        giftRequest.setLimit("15");
        // memberId is copied as a string here, so a later change to it does not reach giftRequest,
        // while loadMemberInfo and the follow requests read the field afresh.
        giftRequest.setMemberId(String.valueOf(memberId));
        gameDao = new GameDao(this);
        ((GameGiftAdapter) adapter).setItemClickListener(this);
    }

    @OnClick(R.id.tv_game_news)
    public void gameNews() {
        if (game == null) {
            return;
        }
    }


    /**
     * The follow button does nothing until game is set. A focusState of 1 sends unfollow and any
     * other value sends follow; for example, focusState 0 with game id 12 calls focusGame("12").
     * The mBtnGift branch expects the clicked view's tag to hold a GiftBean.
     */
    @Override
    @OnClick(R.id.mBtnGameFocus)
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.mBtnGameFocus:
                if (game != null) {
                    if (focusState == 1) {
                        unfocusGame(game.getId() + "");
                    } else {
                        focusGame(game.getId() + "");
                    }
                }
                break;
            case R.id.mBtnGift:
                GiftBean tag = (GiftBean) view.getTag();
                GiftDetailActivity.start(mContext,
                        String.valueOf(tag.getId()));
                break;
        }
    }

    /**
     * A null game closes the screen. Otherwise the title set in onCreate is replaced by the game
     * name, in the same container.
     */
    void bindGame(Game cgameInfo) {
        if (cgameInfo == null) {
            finish();
            return;
        }
        TitleBarManager.getInstance().setTitle(main_container, cgameInfo.getGame_cname());
        mTvGameFocusCount.setText(String.valueOf(cgameInfo.getGame_focus()));

        // bindGame does not change focusState, so the field must already hold the member's state
        // for the label and selection to match.
        if (focusState == 1) {
            mBtnGameFocus.setSelected(true);
            mBtnGameFocus.setText("已关注");
        } else {
            mBtnGameFocus.setSelected(false);
            mBtnGameFocus.setText("关注");
        }
        mTvGameName.setText(cgameInfo.getGame_cname());
        mTvGameType.setText(cgameInfo.getType_name());
        mTvGiftTypeCount.setText(String.valueOf(cgameInfo.getGift_num()));
        mTvGameDesc.setText(cgameInfo.getGame_explain());
        ImageDisplayUtils.display(mContext, cgameInfo.getGame_log(), mImgGameIcon, R.drawable.icon_default2);

    }

    /**
     * webUrl is requested only when it is non-empty and contains "http". Otherwise there is no
     * next page, and the refresh indicator that load-more started is stopped.
     */
    private void loadNextPage() {
        if (!TextUtils.isEmpty(webUrl) && webUrl.contains("http")) {
            vhttp.request(webUrl, null, 0, new TypeFiveHandler(this));
        } else {
            stopRefreshing();
        }
    }

    /**
     * unfocusGame and focusGame both parse the id back to an int and send the current memberId.
     * They differ only in the GiftManager call and in the handler that receives the result.
     */
    private void unfocusGame(String gameId) {
        GameRequestBean gameRequest = new GameRequestBean();
        gameRequest.setGameId(Integer.parseInt(gameId));
        gameRequest.setMemberId(String.valueOf(memberId));
        GiftManager.getInstance().unfocusGame(mContext, 0, gameRequest,
                new PushHandler(this));
    }

    private void focusGame(String gameId) {
        GameRequestBean gameRequest = new GameRequestBean();
        gameRequest.setGameId(Integer.parseInt(gameId));
        gameRequest.setMemberId(String.valueOf(memberId));
        GiftManager.getInstance().focusGame(mContext, 0, gameRequest,
                new TypeTwoHandler(this));
    }

    /**
     * Gives the same result as the mBtnGift branch of onClick; position is unused, and the view's
     * tag must be a GiftBean.
     */
    @Override
    public void onItemClick(View view, int position) {
        GiftBean tag = (GiftBean) view.getTag();
        GiftDetailActivity.start(mContext, String.valueOf(tag.getId()));
    }

    private void refreshAll() {
        loadGameInfo();
        loadGiftList();
        loadMemberInfo();
    }


    @Override
    protected void loadData() {
        refreshAll();
    }

    /**
     * Marks the list as loading before sending, and always builds the request from the shared
     * giftRequest.
     */
    private void loadGiftList() {
        recyclerView.setLoadingMore(true);
        ApiRequest apiRequest = RequestBuilder2.build(RequestBuilder2.buildGiftListRequest(giftRequest));
        vhttp.request(mContext,
                apiRequest.url, apiRequest.params, 0,
                new TypeThreeHandler(this));
    }

    private void loadGameInfo() {
        ApiRequest request = RequestBuilder2.build(RequestEncoder
                .buildGameInfoRequest(gameId));
        vhttp.request(mContext, request.url, request.params, 0,
                new TypeOneHandler(this));
    }

    /**
     * The unwrapped request goes to MemberInfoHandler along with the activity, while the form
     * wrapped by RequestBuilder2 is the one sent.
     */
    private void loadMemberInfo() {
        ApiRequest request = RequestEncoder.buildMemberGameRequest(String.valueOf(memberId), gameId);
        ApiRequest wrappedRequest = RequestBuilder2.build(request);
        vhttp.request(mContext, wrappedRequest.url, wrappedRequest.params, 0,
                new MemberInfoHandler(this, request));
    }


    /**
     * The page number and size from the base class are ignored, so paging depends only on webUrl.
     */
    @Override
    protected void loadMore(int requestCode, int pageNum, int pageSize) {
        loadNextPage();
    }

    /**
     * Puts only GAME_ID into the bundle, so a screen opened this way keeps its inherited memberId.
     */
    public static void start(Context from, String fromId) {
        Bundle bundle = new Bundle();
        bundle.putString("GAME_ID", fromId);
        ActivityLauncher.start(from, GameGiftListActivity.class, bundle);
    }
}
