/*
 * Lists the games a guild has entered, page by page, and keeps that list in step with other
 * screens. initViews reads the guild id and owner flag from saved state or extras before setupList
 * builds the one list request that every refresh and load-more reuses. DownloadGameListCallback
 * replaces or appends adapter data, updates the count label and posts a sticky ListRefreshEvent.
 * onActivityResult takes games picked for adding and submits them as a comma-joined id string, and
 * it adopts the list returned by the delete screen. The EventBus registration and the broadcast
 * receiver are set up in setupList and released in onDestroy.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.event.ListRefreshEvent;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.util.ToastUtils;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.EnjoyGameBean;
import com.miverix.lulu.http.model.GameBean;
import com.miverix.lulu.ui.event.GameChangeEvent;
import com.miverix.lulu.ui.adapter.game.GameDownloadAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.widget.dialog.MenuDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SociatyGameDownloadActivity extends BPullRefreshActivity {

    public static final String EXTRA_SOCIATY_ID = "sociaty_id";
    /**
     * 是否是创始人
     */
    public static final String EXTRA_IS_OWNER = "is_owner";

    /**
     * GameChangeEvent type that triggers a full reload; other event types are ignored.
     */
    public static final int EVENT_REFRESH_GAMES = 0x302;


    int sociatyId;
    GameDownloadAdapter adapter;


    MenuDialog menuDialog;

    private ApiRequest request;
    protected LinearLayout headerLayout;

    protected ViewGroup contentView;

    /**
     * 是否创始人
     */
    private boolean isOwner = false;
    private String nextPageUrl = "";
    /**
     * Comma-joined ids of the games picked for adding, rebuilt from empty on each selection
     * result.
     */
    private String selectedGameIds = "";

    /**
     * Registered in setupList for "intent_action_game_change" and unregistered in onDestroy.
     */
    private BroadcastReceiver gameChangeReceiver = new GameChangeReceiver(this);
    private IntentFilter filter = new IntentFilter();
    private ArrayList<EnjoyGameBean> selectedGames;
    protected TextView countView;


    @Override
    protected int getLayoutResId() {
        return R.layout.aty_sociaty_game;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Saved state is preferred because onSaveInstanceState writes both keys read below.
        Bundle bundle = savedInstanceState;

        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        sociatyId = bundle.getInt(EXTRA_SOCIATY_ID, 0);
        isOwner = bundle.getBoolean(EXTRA_IS_OWNER, false);

        findViews();
        setupList();
        bindListeners();

        // The first load is triggered directly instead of waiting for a pull gesture.
        onPullDownRefresh();

    }


    private void findViews() {
        contentView = (ViewGroup) findViewById(R.id.content);
        countView = (TextView) findViewById(R.id.count);
        headerLayout = (LinearLayout) findViewById(R.id.ll_game_list_header);
    }

    private void setupList() {

        // Created before bindListeners runs, since that method attaches a listener to it.
        menuDialog = new MenuDialog(context, topBar);

        setupHeader();

        adapter = new GameDownloadAdapter(context, new ArrayList<>());

        refreshListView.setAdapter(adapter);

        // Non-owners lose the list header.
        if (!isOwner) {
            headerLayout.setVisibility(View.GONE);
        }

        EventBus.getDefault().register(this);

        filter.addAction("intent_action_game_change");

        registerReceiver(gameChangeReceiver, filter);

        // Built once here, so loadData and onPullUpLoadMore both depend on setupList having run
        // first.
        request = RequestBuilder.build(GuildApi.getInstance().getSociatyGames(String.valueOf(sociatyId)));
    }

    private void bindListeners() {
        refreshListView.setOnItemClickListener(new ItemClickListener(this));
        menuDialog.setOnItemClickListener(new DialogListener(SociatyGameDownloadActivity.this));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        unregisterReceiver(gameChangeReceiver);
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_SOCIATY_ID, sociatyId);
        outState.putBoolean(EXTRA_IS_OWNER, isOwner);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread handlers on the main thread, so the reload
     * can touch views.
     */
    public void onEventMainThread(GameChangeEvent event) {

        switch (event.getType()) {
            case EVENT_REFRESH_GAMES:
                onPullDownRefresh();
                break;
        }
    }

    private void setupHeader() {
        setLeftTextAction("游戏");

        // Only owners get the overflow icon that opens the menu.
        if (isOwner) {
            rightImg1.setVisibility(View.VISIBLE);
            rightImg1.setImageResource(R.mipmap.abc_ic_menu_moreoverflow_normal_holo_dark);

            rightImg1.setOnClickListener(new MenuClickListener(SociatyGameDownloadActivity.this));

        }
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();

        loadData();


    }


    final void loadData() {
        utils.request(context, getPageDelegate(), request.url, request.params, null,
                new DownloadGameListCallback(false));
    }


    private class DownloadGameListCallback implements ResponseListener {

        private boolean append;

        /**
         * Each new callback resets the empty-state text.
         */
        DownloadGameListCallback(boolean append) {
            this.append = append;

            setEmptyMessage("该公会还未入驻任何游戏~");
        }

        @Override
        public void onStart(DbQuery resp) {

        }

        @Override
        public void onSuccess(DbQuery resp) {

            // The response list is looked up by the request's "method" parameter.
            List<GameBean> list = resp.getList(GameBean.class, (String) request.params.get("method"));

            int numberGame = 0;
            if (list != null && !list.isEmpty()) {

                if (append) {
                    adapter.addData(list);

                } else {
                    adapter.setData(list);

                }
                // The label counts the adapter's total, not the page size. For example, 10 loaded
                // plus 5 appended gives 15.
                numberGame = adapter.getData().size();
                // Above 9 games the count turns red, for example at 10. Nothing here sets the
                // colour back.
                if (numberGame > 9) {
                    countView.setTextColor(Color.RED);
                }

                // nextUrl is read by onPullUpLoadMore to fetch the following page.
                nextUrl = resp.getNextUrl();

            } else {
               // An empty page shows state 1 and leaves the count at 0, whether it was a fresh
               // load or an appended one. A fresh load also clears the adapter.
               if (!append) {
                   adapter.reset();
               }
               showState(STATE_EMPTY);
            }

            countView.setText("共" + numberGame + "款游戏");
            // Posted sticky, so subscribers that register later still receive the latest refresh
            // notice.
            EventBus.getDefault().postSticky(new ListRefreshEvent());
            refreshListView.onRefreshComplete();
        }

        @Override
        public void onError(int httpCode, String strMsg) {
            // onError shows the message with its HTTP code, while onFailure shows only the
            // message. Both end in the error state.
            ToastUtils.showError(context, strMsg, httpCode);

            showState(STATE_ERROR);

            refreshListView.onRefreshComplete();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, DbQuery resp) {
            ToastUtils.show(context, strMsg);

            showState(STATE_ERROR);

            refreshListView.onRefreshComplete();
        }

    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();

        // More is fetched only when nextUrl is non-empty, reusing the first request's
        // parameters with append set.
        if (!TextUtils.isEmpty(nextUrl))

            utils.request(context, getPageDelegate(), nextUrl, request.params, "",
                    new SociatyGameDownloadActivity.DownloadGameListCallback(true));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries the picked games. Ids are joined with commas and no trailing
        // comma, for example ids 3 and 7 give "3,7", and are then submitted.
        if (1 == requestCode && data != null) {

            selectedGameIds = "";
            selectedGames = data.getParcelableArrayListExtra("selected_game_list");
            for (int i = 0; i < selectedGames.size(); i++) {
                if (i == selectedGames.size() - 1) {
                    selectedGameIds += selectedGames.get(i).getId();
                } else {
                    selectedGameIds += selectedGames.get(i).getId() + ",";
                }
            }

            submitSelectedGames();
        }
        // An empty "dellist" clears the list and shows the empty state. A different size replaces
        // the data. An equal size keeps the current data and only rewrites the label. For example,
        // with 5 shown and 3 returned, the 3 are adopted.
        if (SociatyGameDeleteActivity.REQUEST_DELETE_GAMES == requestCode && data != null) {
            List<GameBean> dellist = data.getParcelableArrayListExtra("dellist");
            int size = dellist.size();

            if (size == 0) {
                adapter.reset();

                showState(STATE_EMPTY);
            } else if (size != adapter.getData().size()) {
                adapter.setData(dellist);
                EventBus.getDefault().postSticky(new ListRefreshEvent());

            }
            countView.setText("共" + size + "款游戏");
        }

    }

    public void submitSelectedGames() {
        // Sends the comma-joined id string for this guild, and SelectedGamesCallback handles the
        // reply.
        ApiRequest submitRequest = GuildApi.getInstance().addSociatyGames(String.valueOf(sociatyId), selectedGameIds);
        submitRequest = RequestBuilder.build(submitRequest);

        utils.request(context, getPageDelegate(), submitRequest.url, submitRequest.params,
                getResources().getString(R.string.Is_submiting),
                new SelectedGamesCallback(SociatyGameDownloadActivity.this));
    }
}
