/*
 * Lists the gifts one guild offers for one game, under a header that describes the game and has a
 * follow/unfollow button. The game, guild and gift type come from the launching Intent, and the
 * header is first drawn from the passed game object. A pull-down refresh sends a combined
 * gift-list and game-info request, and each handled response also fires a member-gifts request.
 * Paged loading follows the next-page url kept in nextUrl. An EventBus subscription and onResume
 * both trigger new refreshes. Static bridge methods let the separate callback classes call the
 * private response and error handlers.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.Game;
import com.miverix.lulu.http.model.GameRequestBean;
import com.miverix.lulu.http.model.Gift;
import com.miverix.lulu.ui.adapter.gift.GiftListAdapter;
import com.miverix.lulu.ui.adapter.listener.GiftItemClickListener;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.dialog.welfare.DialogGiftKeyActivity;
import com.miverix.lulu.ui.event.GuildRefreshEvent;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.helper.GuildRequestManager;
import com.miverix.lulu.utils.ImageLoader2;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GuildGameGiftListActivity extends BPullRefreshActivity implements View.OnClickListener,
        GiftItemClickListener {

    /**
     * Intent keys are static but not final; GuildGiftDetailActivity reads its gift and guild ids
     * with the gift and guild keys declared here.
     */
    public static String EXTRA_GAME_ID = "GAME_ID";
    public static String EXTRA_GUILD_ID = "GUILD_ID";
    public static String EXTRA_GIFT_ID = "GIFT_ID";

    GiftListAdapter giftAdapter;

    Game game;
    private String memberId;
    private String gameId;
    String guildId;

    protected ViewGroup rootView;

    public ImageView gameIcon;
    public TextView gameNameText;
    public TextView gameTypeText;
    public TextView giftCountText;
    public TextView focusCountText;
    public Button focusButton;
    public TextView descText;

    protected LinearLayout containerLayout;

    /**
     * Value 1 means followed: onClick then unfollows and bindGame shows the followed label; any
     * other value is treated as not followed.
     */
    int focusState;
    /**
     * Read from the Intent under GuildGiftListActivity's type key and sent as a string in the
     * gift-list request.
     */
    private int giftType = 0;

    /**
     * Package-level bridge so callback classes outside this class can reach the private response
     * handler.
     */
    static void handleGiftResponseOn(GuildGameGiftListActivity activity, DbQuery query, boolean isRefresh) {
        activity.handleGiftResponse(query, isRefresh);
    }

    /**
     * Package-level bridge to the private error handler, which also ends the refresh animation.
     */
    static void showTipOn(GuildGameGiftListActivity activity, String message, int type) {
        activity.showTip(message, type);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViews();
        loadGame();
        bindListeners();
        // Starts the first load; onResume also refreshes, and so does every GuildRefreshEvent.
        onPullDownRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_gift_list;
    }

    private void findViews() {
        setLeftTextAction("游戏礼包");

        gameIcon = (ImageView) findViewById(R.id.item_game_img_game_icon);
        gameNameText = (TextView) findViewById(R.id.item_gift_game_tv_game_name);
        gameTypeText = (TextView) findViewById(R.id.item_gift_game_tv_game_type);
        giftCountText = (TextView) findViewById(R.id.item_game_game_gift);
        focusCountText = (TextView) findViewById(R.id.item_gift_game_focus_count);
        focusButton = (Button) findViewById(R.id.item_gift_game_btn_focus);

        descText = (TextView) findViewById(R.id.item_game_tv_game_dec);

        containerLayout = (LinearLayout) findViewById(R.id.main_container);

        rootView = (ViewGroup) findViewById(android.R.id.content);
    }

    private void loadGame() {
        // Registration here is paired with unregister in onDestroy; the onEventMainThread method
        // receives GuildRefreshEvent on the main thread.
        EventBus.getDefault().register(this);
        memberId = String.valueOf(UserSession.getInstance().getUserId());

        Bundle extras = getIntent().getExtras();
        this.gameId = extras.getString(EXTRA_GAME_ID);
        this.guildId = extras.getString(EXTRA_GUILD_ID);
        this.giftType = extras.getInt(GuildGiftListActivity.EXTRA_TYPE);
        // The Intent must carry a Game under "EXTRA_GAME", because bindGame reads it right away.
        game = (Game) extras.getSerializable("EXTRA_GAME");

        // Until a response arrives, the header's gift count comes from the passed game's gift_num.
        bindGame(game, game.getGift_num());
    }

    private void bindListeners() {
        refreshListView.setOnItemClickListener(new GameItemClickListener(this));
        focusButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPullDownRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GuildRefreshEvent event) {
        onPullDownRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_gift_game_btn_focus:
                if (focusState == 1) {
                    unfocusGame("" + game.getId());
                } else {
                    focusGame("" + game.getId());
                }

                break;
        }
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        // Loads more only when nextUrl is non-empty and contains "http"; an empty or relative
        // value stops paging.
        if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
            utils.request(context, getPageDelegate(), nextUrl, null, "",
                    new LoadMoreGamesCallback(GuildGameGiftListActivity.this));
        }
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // The refresh request combines the gift list for this guild, game, member and type with
        // the game-info request, and FocusGameCallback receives this activity.
        ApiRequest apiBuilder = buildGiftRequest();
        utils.request(context, getPageDelegate(), apiBuilder.url, apiBuilder.params, "",
                new FocusGameCallback(GuildGameGiftListActivity.this));
    }

    private void showTip(String message, int type) {
        ToastUtils.showError(context, message, type);
        // Ends the pull-to-refresh animation so an error does not leave the list spinning.
        refreshListView.onRefreshComplete();
    }

    private void handleGiftResponse(DbQuery query, boolean isRefresh) {
        GuildApi.getInstance();
        // Gifts are read from the response under the "sociaty.getGameGift" key; every handled
        // response then fires a member-gifts request through loadGifts.
        List<Gift> list = query.getList(Gift.class, "sociaty.getGameGift");
        loadGifts();
        // When the response is not a refresh, the header is rebound from the game object in the
        // response, with the gift count taken from this page's list.
        if (!isRefresh) {
            game = query.getObject(Game.class, "qiangqiang.getInfoByMemberIdAndGameId");
            bindGame(game, list.size());
        }

        if (list != null && list.size() > 0) {
            // The adapter is created once, on the first non-empty page; after that a refresh
            // replaces its data and a load-more appends to it.
            if (giftAdapter == null) {
                giftAdapter = new GiftListAdapter(context, list);// 实例化，传递list数据
                refreshListView.setAdapter(giftAdapter);
            }
            if (isRefresh) {
                giftAdapter.setData(list);
            } else {
                giftAdapter.addData(list);
            }

            // A response without a next link clears nextUrl, so pull-up stops at the last page.
            nextUrl = query.getNextUrl();

        } else {
            // An empty or null page shows the empty state and leaves nextUrl as it was.
            showState(STATE_EMPTY);
        }

        // Runs on both branches so the refresh indicator always stops.
        refreshListView.onRefreshComplete();

    }

    private void focusGame(String gameId) {
        GameRequestBean requestData = new GameRequestBean();
        // The id string came from game.getId() in onClick, so it parses back to the same integer.
        requestData.setGameId(Integer.parseInt(gameId));
        requestData.setMemberId(memberId);
        // Follow passes 0 as the loading resource, while unfollow passes the loading string.
        GuildRequestManager.getInstance().focus(context, 0, requestData,
                new FocusGameRequestCallback(GuildGameGiftListActivity.this));
    }

    private void unfocusGame(String gameId) {
        GameRequestBean requestData = new GameRequestBean();
        requestData.setGameId(Integer.parseInt(gameId));
        requestData.setMemberId(memberId);
        GuildRequestManager.getInstance().unfocus(context, R.string.loading, requestData,
                new UnfocusGameRequestCallback(GuildGameGiftListActivity.this));
    }

    private ApiRequest buildGiftRequest() {
        // The gift-list and game-info requests are passed together to RequestBuilder.build, and
        // its url and params are what onPullDownRefresh sends.
        ApiRequest apiBuilder = RequestBuilder.build(
                GuildApi.getInstance().getGiftList(guildId, gameId, memberId,
                        String.valueOf(giftType)),
                GuildApi.getInstance().getGameInfo(gameId));
        return apiBuilder;
    }

    private void bindGame(Game data, int gifts) {
        setLeftTextAction(data.getGame_cname());
        focusCountText.setText(String.valueOf(data.getGame_focus()));
        // Button selection and label follow focusState, not any field of the game object.
        if (focusState == 1) {
            focusButton.setSelected(true);
            focusButton.setText(R.string.already_focus);
        } else {
            focusButton.setSelected(false);
            focusButton.setText(R.string.focus);
        }
        gameNameText.setText(data.getGame_cname());
        gameTypeText.setText(data.getType_name());
        // The count shown is the argument, which can differ from the game's own gift_num.
        giftCountText.setText(String.valueOf(gifts));
        descText.setText(data.getGame_explain());
        ImageLoader2.display(context, data.getGame_log(), gameIcon, R.drawable.ic_new_launcher);
    }

    private void loadGifts() {
        ApiRequest apiBuilder = RequestBuilder.build(
                GuildApi.getInstance().getMemberGifts(memberId, gameId));
        utils.request(context, getPageDelegate(), apiBuilder.url, apiBuilder.params, "",
                new GiftListCallback(GuildGameGiftListActivity.this, apiBuilder));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String errorMsg = null;
            String giftKey = null;
            // Result code 0 opens the gift-key dialog with the returned key, 1 shows the returned
            // error text, and any other code is ignored.
            switch (resultCode) {
                case 0:
                    giftKey = data.getStringExtra("GIFT_KEY");
                    Intent intent = new Intent(context, DialogGiftKeyActivity.class);
                    intent.putExtra("GIFT_KEY", giftKey);
                    ActivityLauncher.start(context, intent);
                    break;
                case 1:
                    errorMsg = data.getStringExtra("error_msg");
                    ToastUtils.show(context, errorMsg);
                    break;
            }
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Pull gestures start only from the top of the list.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

}
