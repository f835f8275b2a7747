/*
 * Shows the gifts of one game in a pull-to-refresh list, with a header block for the game's
 * details above it. initViews wires the views and adapter before reading the game from saved state
 * or the launching intent, because initData ends in bindGameInfo, which writes into those views.
 * Each onResume clears the adapter and calls loadGifts, which sends the gift list and signature
 * requests as one combined request and adds a game info request while no game object is held.
 * Pull-down repeats that load, pull-up follows nextUrl, and receiveGift and applyGift each send a
 * single request for one gift id.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.gift.GiftApi;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.adapter.gift.InternalGiftAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.utils.ImageLoader2;

public class GiftListActivity extends BPullRefreshActivity {

    private GiftApi api;
	BaseItemAdapter<GiftBean> adapter;
	/**
	 * Set from the intent or saved state; while null, the header block is hidden and loadGifts
	 * also asks for the game info.
	 */
	InternalGameBean gameInfo;

	private String gameId;
    private String gameName;
    public static final String EXTRA_GAME_INFO = "game_info";

    public ImageView gameIcon;
	public TextView gameNameView;
	public TextView gameTypeView;
	public TextView gameGiftView;
	public TextView focusCountView;
	public Button focusButton;
	public TextView gameDescView;
	/**
	 * Only the value 1 makes bindGameInfo show the focus button as selected with the followed
	 * label; any other value gives the unselected label.
	 */
	int focusState;

    protected LinearLayout mainContainer;
    public TextView lineView;

    /**
     * Read once from the session in initData and sent as text in every request this screen makes.
     */
    private int userId;
    private View giftContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gift_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setupViews();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static final String EXTRA_GAME_ID = "GAME_ID";
    public static final String EXTRA_GAME_NAME = "GAME_NAME";

    private void setupViews() {
        giftContent = findView(R.id.gift_content);
        gameIcon = (ImageView) findView(R.id.item_game_img_game_icon);
        gameNameView = (TextView) findView(R.id.item_gift_game_tv_game_name);
        gameTypeView = (TextView) findView(R.id.item_gift_game_tv_game_type);
        gameGiftView = (TextView) findView(R.id.item_game_game_gift);
        focusCountView = (TextView) findView(R.id.item_gift_game_focus_count);
        focusButton = (Button) findView(R.id.item_gift_game_btn_focus);
        gameDescView = (TextView) findView(R.id.item_game_tv_game_dec);
        mainContainer = (LinearLayout) findView(R.id.main_container);
        lineView= (TextView) findView(R.id.line);

        // The type label and divider stay hidden whatever game is shown, although bindGameInfo
        // still fills the type text.
        gameTypeView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        adapter = new InternalGiftAdapter(context, R.layout.item_internal_gift_info);
        refreshListView.setOnItemClickListener(new GiftItemClickListener(this));
        refreshListView.setAdapter(adapter);
        focusButton.setOnClickListener(new FocusClickListener(this));
    }

    private void initData(Bundle savedInstanceState) {
        api = GiftApi.getInstance();

        // Sources apply in rising priority: the intent's game object, then the object saved by
        // onSaveInstanceState, then a plain id and name from the extras.
        InternalGameBean game = (InternalGameBean) getIntent().getSerializableExtra(EXTRA_GAME_INFO);
        if (null != game) {
            gameInfo = game;
            gameId = "" + gameInfo.getId();
        }

        if (null != savedInstanceState) {
            game = (InternalGameBean) savedInstanceState.getSerializable(EXTRA_GAME_INFO);
            if (game != null) {
                gameInfo = game;
                gameId = "" + gameInfo.getId();
            }
        }

        Bundle bundle = getIntent().getExtras();

        // A present EXTRA_GAME_ID replaces the id taken from any game object but leaves gameInfo
        // as it is; gameName comes from the same extras and may be null.
        String id = bundle.getString(EXTRA_GAME_ID);
        if (id != null) {
            gameId = id;
            gameName = bundle.getString(EXTRA_GAME_NAME);
        }

        bindGameInfo();
        // Runs after bindGameInfo, so the focus button ends up hidden even when game info made it
        // visible.
        focusButton.setVisibility(View.GONE);
        userId = UserSession.getInstance().getUserId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the adapter first makes each return to the screen reload from the first page
        // instead of adding to the old rows.
        adapter.reset();
        loadGifts();
    }

	private void loadGifts() {
        ApiRequest giftListApiRequest = api.getGiftList("" + gameId, "" + userId);
        ApiRequest giftSignatureApiRequest = api.getGiftSignature(String.valueOf(userId), gameId);
        ApiRequest combinedRequest = RequestBuilder.build(giftListApiRequest, giftSignatureApiRequest);

        // without game info, the game itself is requested as well
        if (null == gameInfo) {
            ApiRequest gameInfoApiRequest = api.getGameInfo("" + gameId);
            combinedRequest = RequestBuilder.build(gameInfoApiRequest, giftListApiRequest, giftSignatureApiRequest);
        }

        // GiftListHandler is given the adapter, the list view and the key sociaty.getHallGift for
        // the combined response.
        utils.sendRequest(this, getPageDelegate(), combinedRequest.url, combinedRequest.params, null,
                new GiftListHandler(this, context, adapter, refreshListView, "sociaty.getHallGift", this));
    }

    //显示更多
    private void loadMore() {
        // Skips the request when no next page is stored or the stored value does not contain http.
        if (TextUtils.isEmpty(nextUrl) || !nextUrl.contains("http")) {
            return;
        }
        utils.sendRequest(this, getPageDelegate(), nextUrl, null, null,
                new LoadMoreGiftListHandler(this, context, adapter, refreshListView, "sociaty.getHallGift", this));
    }

    //游戏基本信息
    final void bindGameInfo() {
        // The extras name sets the title first; when gameInfo has a non-empty cname, that name
        // replaces gameName and the title is set again below.
        if (null != gameName) {
            setLeftTextButton(gameName);
        }
        if (null == gameInfo) {
            // Without a game object the whole header block is hidden rather than left with empty
            // fields.
            giftContent.setVisibility(View.GONE);
        } else {
            giftContent.setVisibility(View.VISIBLE);
            focusCountView.setText(String.valueOf(gameInfo.getGame_focus()));
            if (focusState == 1) {
                focusButton.setSelected(true);
                focusButton.setText("已关注");
            } else {
                focusButton.setSelected(false);
                focusButton.setText("关注");
            }
            focusButton.setVisibility(View.VISIBLE);
            focusButton.setEnabled(true);
            gameNameView.setText(gameInfo.getGame_cname());
            gameTypeView.setText(gameInfo.getType_name());
            gameGiftView.setText(String.valueOf(gameInfo.getGift_num()));
            gameName = !TextUtils.isEmpty(gameInfo.getGame_cname()) ? gameInfo.getGame_cname() : gameName;
            setLeftTextButton(gameName);
            gameDescView.setText(gameInfo.getGame_explain());
            ImageLoader2.displayImage(context, gameInfo.getGame_log(), gameIcon, R.drawable.ic_new_launcher);

        }
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadGifts();
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        // Only skips the call when no next page is known; loadMore adds the http test.
        if (!TextUtils.isEmpty(nextUrl)) {
            loadMore();
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    final void receiveGift(String giftId) {
        ApiRequest request = api.receiveGift(giftId, userId + "");
        ApiRequest apiRequest = RequestBuilder.build(request);
        utils.sendRequest(context, getPageDelegate(), apiRequest.url, apiRequest.params, null, new ReceiveGiftHandler(this));
    }

    /**
     * Unlike receiveGift, this passes an empty string rather than null as the fourth argument to
     * sendRequest.
     */
    final void applyGift(String giftId) {
        ApiRequest request = api.applyGift(giftId, userId + "");
        ApiRequest apiRequest = RequestBuilder.build(request);
        utils.sendRequest(context, getPageDelegate(), apiRequest.url, apiRequest.params, "", new ApplyGiftHandler(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a held game object is saved; initData reads it back on recreation, where it beats
        // the intent's object but not EXTRA_GAME_ID.
        if (gameInfo != null) {
            outState.putSerializable(EXTRA_GAME_INFO, gameInfo);
        }
    }
}
