/*
 * Lists the games the current user has within a guild so their links can be edited, with pull-down
 * reload and pull-up paging. initViews reads the guild id, then findViews must run before
 * initData, which hides unused parts of the layout. initData builds the request from the guild id
 * and the session's user id and attaches GameLinkItemListener as the adapter's save listener.
 * loadGames and fetchMore share LinkEditGameListCallback, which replaces or appends adapter data
 * and records nextUrl. buildSignature derives a digest from the session token.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.BitmapUtils;
import com.belvaro.lulu.util.StringDigest;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.GameBean;
import com.miverix.lulu.ui.adapter.game.GameLinkAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class SociatyGameLinkEditActivity extends BPullRefreshActivity {


    public static final String EXTRA_SOCIATY_ID = "sociaty_id";


    private ViewGroup titleLayout;
    private ViewGroup contentLayout;
    private ViewGroup buttonGroup;

    /**
     * Filled from UserSession in initData rather than from the intent.
     */
    int userId;
    int sociatyId;
    private ApiRequest request;


    private String url;


    private GameLinkAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_search_game_old;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Saved state wins over the launching intent because onSaveInstanceState writes the guild
        // id.
        Bundle bundle = savedInstanceState;
        if (savedInstanceState == null) {
            bundle = getIntent().getExtras();
        }

        // A missing id falls back to 0 and is still used to build the request.
        sociatyId = bundle.getInt(EXTRA_SOCIATY_ID, 0);

        findViews();
        initData();
        loadGames();
    }

    private void initData() {

        userId = UserSession.getInstance().getUserId();

        // The shared layout's button group and title row are hidden for this screen.
        buttonGroup.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        setLeftTextAction("编辑入驻游戏");

        // The request is built once with both ids as strings, then reused by every reload and page
        // fetch.
        request = GuildApi.getInstance().getMemberSociatyGames(String.valueOf(sociatyId), String.valueOf(userId));
        request = RequestBuilder.build(request);
        url = request.url;

        adapter = new GameLinkAdapter(context, new ArrayList<>());
        refreshListView.setAdapter(adapter);
        // Item saves are routed to a listener that holds this activity.
        adapter.setSaveListener(new GameLinkItemListener(SociatyGameLinkEditActivity.this));

    }

    private void findViews() {
        titleLayout = (ViewGroup) findViewById(R.id.titles);
        contentLayout = (ViewGroup) findViewById(R.id.content);
        buttonGroup = (ViewGroup) findViewById(R.id.btn_group);
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadGames();
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        fetchMore();
    }

    private void fetchMore() {

        // Paging stops when nextUrl is empty. The first page's parameters are sent to the
        // next-page URL.
        if (!TextUtils.isEmpty(nextUrl))
            utils.request(context, getPageDelegate(), nextUrl, request.params,
                    getResources().getString(R.string.Is_submiting),
                    new LinkEditGameListCallback(true));

    }

    /**
     * 加载数据
     */
    final void loadGames() {


        utils.request(context, getPageDelegate(), request.url, request.params,
                getResources().getString(R.string.Is_submiting),
                new LinkEditGameListCallback(false));


    }

    /**
     * The session token is combined with the sign key by BitmapUtils.encrypt, then passed through
     * StringDigest.digest. The StringDigest instance created before is not kept.
     */
    final String buildSignature() {
        String token = UserSession.getInstance().getToken();

        new StringDigest();
        String signatureRaw = BitmapUtils.encrypt(token, "YOUR_SIGN_KEY");
        return StringDigest.digest(signatureRaw);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the guild id is saved, since userId is read again from the session.
        outState.putInt(EXTRA_SOCIATY_ID, sociatyId);
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // BOTH lets a pull down reload from the first page and a pull up append the next page.
        return PullToRefreshBase.Mode.BOTH;
    }

    private class LinkEditGameListCallback implements ResponseListener {

        private boolean append;

        LinkEditGameListCallback(boolean append) {
            this.append = append;
        }

        @Override
        public void onStart(DbQuery resp) {

        }

        @Override
        public void onSuccess(DbQuery resp) {


            // The list is picked out of the response by the request's "method" parameter.
            List<GameBean> list = resp.getList(GameBean.class, (String) request.params.get("method"));

            if (list != null && list.size() > 0) {
                if (append) {

                    // Appended pages and fresh loads both update nextUrl.
                    nextUrl = resp.getNextUrl();

                    adapter.addData(list);

                } else {
                    nextUrl = resp.getNextUrl();
                    adapter.setData(list);
                }

            } else {
                // An empty page shows the empty state but keeps the adapter's rows and the
                // previous nextUrl. A later pull up therefore requests the same URL again.
                showState(STATE_EMPTY);
            }
            refreshListView.onRefreshComplete();
        }

        /**
         * Failures show state 4 with no toast. Every path, success or failure, ends with
         * refreshListView.onRefreshComplete().
         */
        @Override
        public void onError(int httpCode, String strMsg) {

            showState(STATE_ERROR);
            refreshListView.onRefreshComplete();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, DbQuery resp) {

            showState(STATE_ERROR);
            refreshListView.onRefreshComplete();
        }

    }

}
