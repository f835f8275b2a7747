/*
 * Lists official news in a recycler view with refresh and load-more, titled with the game_name
 * extra. A refresh sends a single official news list request for the current user. It runs on
 * create with the loading flag set, and on each resume once the adapter exists. Load-more fetches
 * the stored url directly and stops refreshing when that url is empty. Likes, unlikes and replies
 * each build one request through RequestBuilder2 and send it through vhttp to a callback that
 * holds this activity.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.MessageRequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.CustomInputBox;
import com.miverix.lulu.utils.UserManager;

/**
 * 官方消息（官方资讯）
 */
public class OfficalNewsListActivity extends BaseRecyclerViewActivity {
    private LinearLayout rootLayout;
    protected CustomInputBox inputBox;

    private String gameName;

    DB_Return_Content replyContent;
    DB_getDynamicByFocusGame game;
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_offical_news_list;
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
        // The position arguments are ignored; the next page comes only from the url field.
        loadNewsList();
    }

    /**
     * 刷新回调
     */
    @Override
    protected void loadData() {
        loadData(false);
    }

    /**
     * 加载消息列表（官方资讯）的下一页，没有下一页时停止刷新
     */
    private void loadNewsList() {
        // Only url is fetched, with null params; this request is just handed to
        // NewsListLoadCallback.
        ApiRequest request = MessageRequestBuilder.getOfficialNewsList(UserManager.getInstance().getUserId(mContext) + "");
        // An empty or null url means there is no further page, so refreshing stops and nothing is
        // sent.
        if (!TextUtils.isEmpty(url)) {
            vhttp.request(mContext, url, null, 0, new NewsListLoadCallback(this, request));
        } else {
            stopRefreshing();
        }
    }

    /**
     * URL of the next page; empty or null means no more pages.
     */
    String url;

    /**
     * 消息列表
     */
    private void loadData(final boolean showLoading) {
        // Despite its name, this is the official news list request for the current user. It is
        // built alone and passed raw to NewsRefreshCallback with showLoading.
        final ApiRequest gameDetailRequest = MessageRequestBuilder.getOfficialNewsList(String.valueOf(UserManager.getInstance().getUserId(mContext)));
        ApiRequest compositApi = RequestBuilder2.build(gameDetailRequest);
        vhttp.request(mContext, compositApi.url, compositApi.params, 0, new NewsRefreshCallback(this, gameDetailRequest, showLoading));
    }

    /**
     * Unlike request for the item with this id; the item goes to CancelRaiseNewsCallback.
     */
    public void cancelRaiseNews(final String id, final DB_getDynamicByFocusGame newsDao) {
        ApiRequest rawRequest = RequestBuilder2.cancelRaiseNews(UserManager.getInstance().getUserId(mContext) + "", id);
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new CancelRaiseNewsCallback(this, newsDao));
    }

    /**
     * Like request, following the same steps as cancelRaiseNews but with RaiseNewsCallback.
     */
    public void raiseNews(final String id, final DB_getDynamicByFocusGame newsDao) {
        ApiRequest rawRequest = RequestBuilder2.raiseNews(UserManager.getInstance().getUserId(mContext) + "", id);
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new RaiseNewsCallback(this, newsDao));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen once the adapter exists, without the loading dialog
        // flag.
        if (adapter != null) {
            loadData(false);
        }
    }

    private void initViews() {
        inputBox = (CustomInputBox) findViewById(R.id.inputBox);

        setupInputBox();
        setupAdapterListener();
        ((NewsAdapter) adapter).setOnActionListener(new DelayedInitTask(this));
        // Scroll events go to SaveClickCallback, which holds this activity.
        recyclerView.setOnScrollListener(new SaveClickCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);

        // Used only as the title; no game id is read on this screen.
        gameName = getIntent().getStringExtra("game_name");
        loadingDialog = new LoadingDialog(OfficalNewsListActivity.this);
        loadingDialog.setCanceledOnTouchOutside(false);

        TitleBarManager.getInstance().setTitle(rootLayout, gameName);

        // The first load asks for the loading dialog and is sent before initViews wires the
        // listeners.
        loadData(true);
        initViews();
    }

    private void setupInputBox() {
        inputBox.setEndHide(true);
        // Text sent from the input box goes to OfficalNewsSendListener.
        inputBox.setOnSendMsgListening(new OfficalNewsSendListener(this));
    }

    public void sendReply(final DB_Return_Content to_content, final DB_getDynamicByFocusGame db_getDynamicByFocusGame) {
        // Replied-to member and text come from to_content, and the item's id is sent as a string.
        // Both objects reach SendReplyCallback.
        ApiRequest rawRequest = RequestBuilder2.replyNews(UserManager.getInstance().getUserId(mContext) + "", to_content.getReturned_member(), db_getDynamicByFocusGame.getId() + "", to_content.getContent());
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new SendReplyCallback(this, db_getDynamicByFocusGame, to_content));
    }

    private void setupAdapterListener() {
        ((NewsAdapter) adapter).setOnActionListener(new BirthPickedCallback(this));
    }

}
