/*
 * Shows one game's header (name, icon, type, description, follower count, gift count) above a
 * paged list of one guild's gifts for that game. initData seeds the state from the GAME_ID,
 * GUILD_ID, GIFT_TYPE and EXTRA_GAME extras. refreshGifts sends the gift request with a
 * GameInfoCallback, loadNextPage follows nextPageUrl, and handleGiftResponse replaces or appends
 * adapter rows. The focus button calls followGame or unfollowGame through GiftManager depending on
 * focusState. Item clicks open GuildGiftDetailActivity, and a GetGiftEvent on the event bus
 * triggers another refresh.
 */
package com.miverix.lulu.ui.aty.gift;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;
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

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.bean.GameRequestBean;
import com.miverix.lulu.bean.Gift;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.db.dao.GameDao;
import com.miverix.lulu.ui.adapters.GameGiftAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode;
import com.miverix.lulu.ui.event.GetGiftEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.RequestEncoder;

import java.util.List;

public class GuildGameGiftListActivity extends BaseRecyclerViewActivity implements ItemClickPackage.ItemClickListener, ItemClickPackage.ButtonClickListener {

    @InjectView(android.R.id.content)
    protected ViewGroup mContent;

    @InjectView(R.id.main_container)
    protected LinearLayout main_container;

    @InjectView(R.id.game_name)
    public TextView mTvGameName;

    @InjectView(R.id.game_img)
    public ImageView mImgGameIcon;

    @InjectView(R.id.gift_type)
    public TextView mTvGiftTypeCount;

    @InjectView(R.id.btn_game_focus)
    public Button mBtnGameFocus;

    @InjectView(R.id.game_type)
    public TextView mTvGameType;

    @InjectView(R.id.game_desc)
    public TextView mTvGameDesc;

    @InjectView(R.id.game_focus)
    public TextView mTvGameFocusCount;

    private String gameId;

    private String guildId;

    private int giftType;

    private String nextPageUrl;

    /**
     * A value of 1 means the game is followed. bindGame and onClick read it, and it defaults to 0,
     * which is shown as not followed.
     */
    int focusState;

    GameDao gameDao;

    LoadingDialog loadingDialog;

    /**
     * Comes from the EXTRA_GAME extra. handleGiftResponse may replace it, and refreshGifts checks
     * it for null to choose the loading message.
     */
    Game game;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createGiftAdapter();
    }

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        // initData must run before refreshGifts, because buildGiftRequest reads the gameId,
        // guildId and giftType that initData sets.
        initData();
        refreshGifts();
        TitleBarManager.getInstance().setTitle(main_container, "游戏礼包");
        // Registered here and unregistered in onDestroy, so getGiftFinish receives events for the
        // activity's whole life.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first start sends two gift requests.
        refreshGifts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Otto calls this whenever a GetGiftEvent is posted on the bus, and it reloads the gift list.
     */
    @Subscribe
    public void getGiftFinish(GetGiftEvent event) {
        refreshGifts();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        gameId = bundle.getString("GAME_ID");
        guildId = bundle.getString("GUILD_ID");
        giftType = bundle.getInt("GIFT_TYPE");
        game = (Game) bundle.getSerializable("EXTRA_GAME");
        // bindGame dereferences game, so the EXTRA_GAME extra must be present. Its gift_num fills
        // the gift count until a response rebinds the header.
        bindGame(game, game.getGift_num());

        gameDao = new GameDao(this);
        // adapter is the instance built by createGiftAdapter, so the cast to GameGiftAdapter
        // holds.
        GameGiftAdapter giftAdapter = (GameGiftAdapter) adapter;
        giftAdapter.setButtonClickListener(this);
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected GameGiftAdapter createGiftAdapter() {
        return new GameGiftAdapter(this, this, true);
    }

    @Override
    protected RefreshMode getRefreshMode() {
        return RefreshMode.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        refreshGifts();
    }

    @Override
    protected void loadMore(int total, int currPage, int currSize) {
        loadNextPage();
    }

    @Override
    protected int getLayoutId() {
        return 2130903100;
    }

    @Override
    @OnClick({R.id.btn_game_focus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_game_focus:
                // Toggles the follow state: when focusState is 1 the tap unfollows, otherwise it
                // follows. The id is made a string here and parsed back to an int in the request
                // builders.
                if (focusState == 1) {
                    unfocusGame(game.getId() + "");
                } else {
                    focusGame(game.getId() + "");
                }
                break;
            case R.id.btn_receive:
                // receiveGift reads the Gift from the tag of the tapped button.
                receiveGift(v);
                break;
        }
    }

    private void loadNextPage() {
        // A null or empty url, or one without "http", only ends the load-more spinner instead of
        // sending a request.
        if (TextUtils.isEmpty(nextPageUrl) || !nextPageUrl.contains("http")) {
            stopRefreshing();
            return;
        }
        vhttp.request(nextPageUrl, null, 0, new GiftPageCallback(this));
    }

    private void refreshGifts() {
        ApiRequest request = buildGiftRequest();
        // show the loading message only while no game is known yet
        int messageId = game != null ? 0 : 2131427764;
        vhttp.request(mContext, request.url, request.params, messageId, new GameInfoCallback(this));
    }

    private void handleGiftResponse(ApiResponse response, boolean refresh) {
        List<Gift> giftList = response.getList(Gift.class, "sociaty.getGameGift");
        // Each handled response also sends the member-game request built in loadGiftList.
        loadGiftList();
        if (!refresh) {
            // When refresh is false, the response also carries game info under the
            // qiangqiang.getInfoByMemberIdAndGameId key. That info replaces game and rebinds the
            // header, with this page's size as the gift count.
            game = response.getObject(Game.class, "qiangqiang.getInfoByMemberIdAndGameId");
            bindGame(game, giftList.size());
        }
        // An empty page leaves both the rows and nextPageUrl unchanged. A non-empty page stores
        // the next url, then replaces the rows when refresh is true or appends them when it is
        // false.
        if (giftList != null && giftList.size() > 0) {
            nextPageUrl = response.getNextPageUrl();
            if (refresh) {
                ((GameGiftAdapter) adapter).setData(giftList);
            } else {
                ((GameGiftAdapter) adapter).appendData(giftList);
            }
        }
        // Runs for every response, so the load-more footer is hidden even when no rows were added.
        hideLoadMoreProgress();
    }

    private void focusGame(String gameId) {
        GameRequestBean gameRequestBean = new GameRequestBean();
        gameRequestBean.setGameId(Integer.parseInt(gameId));
        gameRequestBean.setMemberId(String.valueOf(memberId));
        // Message id 0, as in refreshGifts, means no loading message. unfollowGame passes a
        // non-zero id instead.
        GiftManager.getInstance().followGame(mContext, 0, gameRequestBean, new CollectItemListener(this));
    }

    private void unfocusGame(String gameId) {
        GameRequestBean gameRequestBean = new GameRequestBean();
        gameRequestBean.setGameId(Integer.parseInt(gameId));
        gameRequestBean.setMemberId(String.valueOf(memberId));
        GiftManager.getInstance().unfollowGame(mContext, 2131427764, gameRequestBean, new CollectLoadCallback(this));
    }

    /**
     * Encodes the guild, game, member and type query as JSON, plus a separate JSON of the game
     * ids. RequestBuilder2 turns both into the url and params that refreshGifts sends.
     */
    private ApiRequest buildGiftRequest() {
        GiftRequestBean giftRequestBean = new GiftRequestBean();
        giftRequestBean.setGuildId(guildId);
        giftRequestBean.setGameIds(gameId);
        giftRequestBean.setMemberId(String.valueOf(memberId));
        giftRequestBean.setType(giftType);

        String json = RequestEncoder.encodeBody(giftRequestBean);
        String jsonGameIds = RequestEncoder.encodeGameIds(gameId);
        return RequestBuilder2.buildRequestFromJson(json, jsonGameIds);
    }

    private void bindGame(Game game, int giftsCount) {
        // The title bar is set on mContent, the root content view, using the same name that
        // mTvGameName shows.
        TitleBarManager.getInstance().setTitle(mContent, game.getGame_cname());

        mTvGameFocusCount.setText(String.valueOf(game.getGame_focus()));
        // A focusState of 1 selects the button and sets the first label. Any other value deselects
        // it and sets the second label.
        if (focusState == 1) {
            mBtnGameFocus.setSelected(true);
            mBtnGameFocus.setText("已关注");
        } else {
            mBtnGameFocus.setSelected(false);
            mBtnGameFocus.setText("关注");
        }
        mTvGameName.setText(game.getGame_cname());
        mTvGameType.setText(game.getType_name());
        mTvGiftTypeCount.setText(String.valueOf(giftsCount));
        mTvGameDesc.setText(game.getGame_explain());

        ImageLoader.display(mContext, game.getGame_log(), mImgGameIcon, 2130837961);
    }

    @Override
    public void onItemClick(android.view.View v, int position) {
        // Relies on the clicked view's tag holding its Gift. The detail screen receives GIFT_ID
        // and GUILD_ID, the extras GuildGiftDetailActivity reads in onCreate.
        Gift mGift = (Gift) v.getTag();
        Intent intent = new Intent();
        intent.setClass(mContext, GuildGiftDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("GIFT_ID", mGift.getGift_id());
        bundle.putString("GUILD_ID", guildId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void receiveGift(android.view.View button) {
        Gift gift = (Gift) button.getTag();
        // A button with no Gift tag is ignored. CollectListCallback is given the button along with
        // the activity.
        if (gift != null) {
            GiftRequestBean giftRequestBean = new GiftRequestBean();
            giftRequestBean.setGuildId(guildId);
            giftRequestBean.setGiftId(gift.getGift_id());
            giftRequestBean.setMemberId(String.valueOf(memberId));
            GiftManager.getInstance().receiveGift(mContext, 0, giftRequestBean, new CollectListCallback(this, button));
        }
    }

    private void loadGiftList() {
        ApiRequest memberGameRequest = RequestEncoder.encodeMemberGame(String.valueOf(memberId), gameId);
        // The unbuilt request goes to the callback while the built url and params are sent, the
        // same split used in GiftSociatyListActivity.loadData.
        ApiRequest request = RequestBuilder2.build(memberGameRequest);
        vhttp.request(mContext, request.url, request.params, 0, new CancelCollectClickListener(this, memberGameRequest));
    }
}
