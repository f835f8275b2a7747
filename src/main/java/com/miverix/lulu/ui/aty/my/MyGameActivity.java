/*
 * Shows the user's games in two lists. The first request fetches game names from the server.
 * filterInstalledGames keeps the names installed on the device and sends one combined request for
 * their details and for the user's own games. showFocusGames then fills the user's list from that
 * response, keeping only games that have a cached icon. A MyGameEvent reloads the whole chain, and
 * long-pressing a user game opens a delete confirmation.
 */
package com.miverix.lulu.ui.aty.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.AppInstalledBean;
import com.miverix.lulu.bean.GameInfo;
import com.miverix.lulu.db.model.DB_GetFocusGame;
import com.miverix.lulu.ui.adapters.MyGamesAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.MyGameEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.AppIconCache;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MyGameActivity extends BaseActivity {


    @InjectView(R.id.pt_ll)
    protected LinearLayout pt_ll;
    @InjectView(R.id.myGameMiddleCon)
    protected LinearLayout middleCon;
    @InjectView(R.id.my_Lv)
    public ListViewForScrollView my_Lv;
    @InjectView(R.id.pt_Lv)
    public ListViewForScrollView pt_Lv;
    @InjectView(R.id.my_game_ll)
    protected LinearLayout my_game_ll;
    protected LoadingDialog loadingDialog;
    MyGamesAdapter myAdapter;
    /**
     * ptAdapter backs pt_Lv and myAdapter backs my_Lv; only myAdapter gets a long-click handler.
     */
    MyGamesAdapter ptAdapter;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mygame);
        EventBusHelper.getInstance().register(this);
        // The title bar gets the explain icon with its own click listener.
        TitleBarManager.getInstance().setTitle(middleCon, "我的游戏", R.drawable.explain, new GameTitleClickListener(this));
        ptAdapter = new MyGamesAdapter(mContext, new ArrayList<DB_GetFocusGame>());
        pt_Lv.setAdapter(ptAdapter);
        myAdapter = new MyGamesAdapter(mContext, new ArrayList<DB_GetFocusGame>());
        my_Lv.setAdapter(myAdapter);
        myAdapter.setItemLongClickListener(new MyGamesAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClicked(View v, DB_GetFocusGame u) {
                if (u != null) {
                    confirmDelete(u);
                }
            }
        });

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The initial load passes true as askTwice and event-driven reloads pass false; the flag
        // is only handed on to GameListResponseHandler.
        loadGameList(true);
    }

    @Subscribe
    public void hasNew(MyGameEvent event) {
        loadGameList(false);
    }

    private void confirmDelete(final DB_GetFocusGame u) {
        View V = LayoutInflater.from(mContext).inflate(R.layout.layout_confirm_dialog, null);
        ((TextView) V.findViewById(R.id.content)).setText("删除当前游戏?");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(V);
        final Dialog dialog = builder.create();
        V.setOnClickListener(new DeleteGameClickListener(this, u, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    private void loadGameList(boolean askTwice) {
        ApiRequest requestServer = RequestBuilder.gameListRequest();
        vhttp.request(this, requestServer.url, requestServer.params, 0, new GameListResponseHandler(this, requestServer, askTwice));
    }

    private ApiRequest userRequest;

    // keeps the server's games that are installed on the device and asks for their details together with the user's games
    final void filterInstalledGames(ApiRequest initRequest, ApiResponse response) {
        // Names are read from the response under the initial request's url.
        List apps = response.getList(String.class, initRequest.url);
        installedGameNames = "";
        for (AppInstalledBean bean : AppInstalledBean.getInstalledApps(mContext)) {
            if (apps.contains(bean.getAppname())) {
                installedGameNames += bean.getAppname() + ",";
            }
        }
        // With no installed match the name string stays empty, so the dialog is dismissed and no
        // further request is made. Any match leaves a trailing comma and passes this check.
        if (TextUtils.isEmpty(installedGameNames) && !installedGameNames.contains(",")) {
            loadingDialog.dismiss();
            return;
        }

        // Drops the trailing comma, so "a,b," becomes "a,b".
        installedGameNames = installedGameNames.substring(0, installedGameNames.lastIndexOf(","));
        installedRequest = RequestBuilder.gamesByNameRequest(installedGameNames);
        userRequest = RequestBuilder.userGamesRequest(userId);
        // Both lookups travel in one combined call. userRequest is kept in a field because
        // showFocusGames reads its part of the combined response by that url.
        ApiRequest combReq = RequestBuilder2.combineRequests(installedRequest, userRequest);

        vhttp.request(mContext, combReq.url, combReq.params, 0, new FocusGamesResponseHandler(this));
    }

    ApiRequest installedRequest;

    private void showFocusGames(ApiResponse response) {
        List<DB_GetFocusGame> myGames = new ArrayList<>();
        // Depends on filterInstalledGames having set userRequest first.
        List focusGames = response.getList(GameInfo.class, userRequest.url);
        if (focusGames != null && !focusGames.isEmpty()) {
            for (GameInfo gameInfo : (List<GameInfo>) focusGames) {
                // Games without a cached icon are skipped, so a non-empty server list can still
                // leave the shown section empty.
                if (AppIconCache.getIconMap(mContext).containsKey(gameInfo.getGame_name())) {
                    DB_GetFocusGame game = new DB_GetFocusGame();
                    game.setId(gameInfo.getId());
                    game.setGame_cname(gameInfo.getGame_name());
                    // These remaining fields are fixed values, not taken from the response.
                    game.setGame_type("竞技");
                    game.setGift_num(0);
                    game.setGame_explain("");
                    game.setType(-1);
                    game.setGame_log("");
                    game.setmDrawable((Drawable) AppIconCache.getIconMap(mContext).get(gameInfo.getGame_name()));
                    myGames.add(game);
                }
            }
            myAdapter.setGames(myGames);
            my_game_ll.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list hides the whole section.
            my_game_ll.setVisibility(View.GONE);
        }
    }

    ApiRequest pendingRequest;
    private String installedGameNames = "";
}
