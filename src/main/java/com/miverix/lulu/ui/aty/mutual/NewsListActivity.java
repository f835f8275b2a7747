/*
 * Lists the news of one game, given by the game_id and game_name extras, in a recycler view with
 * refresh and load-more. A refresh sends one composite request carrying the game detail,
 * collection and tag queries. It runs on create with the loading flag set, and on each resume once
 * the adapter exists. Load-more fetches nextPageUrl directly and stops refreshing when no next
 * page is known. Likes, unlikes, replies and the game info and game news calls each build one
 * request with the current user id and send it through vhttp to a callback that holds this
 * activity.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.db.dao.GameDao;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.CustomInputBox;
import com.miverix.lulu.utils.UserManager;

public class NewsListActivity extends BaseRecyclerViewActivity {
    LinearLayout rootLayout;
    protected CustomInputBox inputBox;
    public boolean isLoading;

    ImageView gameImage;
    TextView gameNameView;
    TextView dateView;
    TextView countView;
    Button raiseButton;
    TextView commentCountView;

    /**
     * Game id from the launch intent. It is sent with the detail, collection, tag, info and news
     * requests.
     */
    String gameId;
    String gameName;

    DB_Return_Content replyContent;
    DB_getDynamicByFocusGame game;
    LoadingDialog loadingDialog;
    GameDao gameDao;
    long lastUpdateTime;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_news_list;
    }

    /**
     * 返回 null，保持父类的默认设置
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * 创建列表适配器
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createNewsAdapter();
    }

    protected NewsAdapter createNewsAdapter() {
        return new NewsAdapter(mContext, 2);
    }

    /**
     * 需要加载更多和刷新
     */
    @Override
    protected RefreshMode getRefreshMode() {
        return RefreshMode.NeedRefreshAndLoadMore;
    }

    /**
     * 加载更多
     */
    @Override
    protected void loadMore(int lastPosition, int itemCount, int lastVisibleItem) {
        // The position arguments are ignored; the next page comes only from nextPageUrl.
        loadNewsList();
    }

    /**
     * 刷新回调
     */
    @Override
    protected void loadData() {
        // A pull-to-refresh reloads without the loading dialog flag.
        loadData(false);
    }

    /**
     * 加载消息列表的下一页，没有下一页时停止刷新
     */
    private void loadNewsList() {
        // Only nextPageUrl is fetched, with null params; this request is just handed to
        // GameNewsLoadMoreCallback.
        ApiRequest request = RequestBuilder2.getNewsList(UserManager.getInstance().getUserId(mContext) + "");
        // An empty or null URL means there is no further page, so refreshing stops and nothing is
        // sent.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            vhttp.request(mContext, nextPageUrl, null, 0, new GameNewsLoadMoreCallback(this, request));
        } else {
            stopRefreshing();
        }
    }

    /**
     * URL of the next page; empty or null means no more pages.
     */
    String nextPageUrl;

    /**
     * 获取游戏详情
     */
    private void loadData(final boolean showLoading) {
        // The current page value is sent as a string along with the game id.
        final ApiRequest gameDetailRequest = RequestBuilder2.getGameDetail(gameId, String.valueOf(page));
        final ApiRequest gameConllectRequest = RequestBuilder2.getGameCollection(gameId);
        final ApiRequest gameTagRequest = RequestBuilder2.getGameTag(gameId, UserManager.getInstance().getUserId(mContext) + "");
        // The three requests are merged into one call. The callback receives all three raw
        // requests and the showLoading flag.
        ApiRequest compositApi = RequestBuilder2.build(gameDetailRequest, gameConllectRequest, gameTagRequest);
        vhttp.request(mContext, compositApi.url, compositApi.params, 0, new GameNewsRefreshCallback(this, gameDetailRequest, gameConllectRequest, gameTagRequest, showLoading));
    }

    /**
     * Unlike request for the item with this id; the item itself is passed to
     * GameNewsCancelRaiseCallback.
     */
    public void cancelRaiseNews(final String id, final DB_getDynamicByFocusGame newsDao) {
        ApiRequest rawRequest = RequestBuilder2.cancelRaiseNews(UserManager.getInstance().getUserId(mContext) + "", id);
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new GameNewsCancelRaiseCallback(this, newsDao));
    }

    /**
     * Like request, following the same steps as cancelRaiseNews but with GameNewsRaiseCallback.
     */
    public void raiseNews(final String id, final DB_getDynamicByFocusGame newsDao) {
        ApiRequest rawRequest = RequestBuilder2.raiseNews(UserManager.getInstance().getUserId(mContext) + "", id);
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new GameNewsRaiseCallback(this, newsDao));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen once the adapter exists, without the loading
        // dialog flag.
        if (adapter != null) {
            loadData(false);
        }
    }

    private void initViews() {
        inputBox = (CustomInputBox) findViewById(R.id.inputBox);
        gameImage = (ImageView) findViewById(R.id.iv_news_list_game_logo);
        gameNameView = (TextView) findViewById(R.id.tv_news_list_game_name);
        dateView = (TextView) findViewById(R.id.tv_news_list_date);
        countView = (TextView) findViewById(R.id.tv_got);
        raiseButton = (Button) findViewById(R.id.btn_news_list_raise);
        commentCountView = (TextView) findViewById(R.id.btn_news_list_comment);

        // setupAdapterListener runs before the next line, so CommentCallback is the last action
        // listener set on the adapter.
        setupInputBox();
        setupAdapterListener();
        //给adapter添加评论回调
        ((NewsAdapter) adapter).setOnActionListener(new CommentCallback(this));
        // Scroll events go to CancelRaiseCallback, which holds this activity.
        recyclerView.setOnScrollListener(new CancelRaiseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, because the title bar is attached to this layout.
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);

        // These keys match the ones written by createIntent.
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");
        loadingDialog = new LoadingDialog(NewsListActivity.this);
        // Touching outside the dialog does not dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);

        TitleBarManager.getInstance().setTitle(rootLayout, gameName);

        // The first load asks for the loading dialog and is sent before initViews wires the input
        // box and the adapter listeners.
        loadData(true);
        initViews();

        gameDao = new GameDao(this);
    }

    private void setupInputBox() {
        inputBox.setEndHide(true);
        // Text sent from the input box goes to GameNewsSendListener, which holds this activity.
        inputBox.setOnSendMsgListening(new GameNewsSendListener(this));
    }

    public void sendReply(final DB_Return_Content to_content, final DB_getDynamicByFocusGame db_getDynamicByFocusGame) {
        // Replied-to member and text come from to_content, and the item's id is sent as a string.
        // Both objects reach GameNewsReplyCallback.
        ApiRequest rawRequest = RequestBuilder2.replyNews(UserManager.getInstance().getUserId(mContext) + "", to_content.getReturned_member(), db_getDynamicByFocusGame.getId() + "", to_content.getContent());
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new GameNewsReplyCallback(this, db_getDynamicByFocusGame, to_content));
    }

    private void setupAdapterListener() {
        ((NewsAdapter) adapter).setOnActionListener(new GameNewsItemListener(this));
    }

    public static Intent createIntent(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_name", gameName);
        return intent;
    }

    /**
     * Requests the game info for the current user and game id; GameInfoCallback receives this
     * activity.
     */
    public void loadGameInfo() {
        ApiRequest rawRequest = RequestBuilder2.getGameInfo(UserManager.getInstance().getUserId(mContext) + "", gameId);
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new GameInfoCallback(this));
    }

    /**
     * Requests the game's news list for the current user and game id; GameNewsCallback receives
     * this activity.
     */
    public void loadGameNews() {
        ApiRequest rawRequest = RequestBuilder2.getGameNewsList(UserManager.getInstance().getUserId(mContext) + "", gameId);
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new GameNewsCallback(this));
    }

}
