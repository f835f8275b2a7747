/*
 * Shows the games a guild has entered, taken from the launching intent rather than fetched, and
 * lets the user remove them one at a time. setupList fills the adapter from the "games" and
 * "sociaty_id" extras. A tap flows through confirmDeleteGame, which builds a ConfirmDialog whose
 * confirm listener gets the game and its list index. removeGame sends the delete request with that
 * index attached to its callback. On back, the adapter's current list goes back to the caller
 * under "dellist".
 */
package com.miverix.lulu.ui.activity.Sociaty;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.GameBean;
import com.miverix.lulu.ui.adapter.game.GameDeleteAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;

import java.util.ArrayList;

public class SociatyGameDeleteActivity extends BPullRefreshActivity {
    /**
     * Request code the download screen checks in onActivityResult to read this screen's "dellist"
     * result.
     */
    public static final int REQUEST_DELETE_GAMES = 0x12;
    private ArrayList<GameBean> games;
    private int sociatyId;

    public LinearLayout contentLayout;

    public TextView gameNumView;


    ConfirmDialog confirmDialog;

    GameDeleteAdapter adapter;

    private ApiRequest request;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_game_dec;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        findViews();
        setupList();

    }

    private void findViews() {

        contentLayout = (LinearLayout) findViewById(R.id.content);
        gameNumView = (TextView) findViewById(R.id.game_num);


        setEmptyMessage("该公会还未入驻任何游戏");
        setLeftTextAction("删除入驻游戏");
    }

    private void setupList() {
        // Starts with no data; setData below supplies the list once the extras are read.
        adapter = new GameDeleteAdapter(SociatyGameDeleteActivity.this, null);
        refreshListView.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        games = bundle.getParcelableArrayList("games");
        sociatyId = bundle.getInt("sociaty_id");
        // A missing "games" extra becomes an empty list, so the label reads a count of 0 and the
        // adapter is never handed null.
        if (games == null) {
            games = new ArrayList<>();
        }
        gameNumView.setText("共" + games.size() + "款游戏");
        adapter.setData(games);

    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadGames();
    }

    protected void loadGames() {
        request = GuildApi.getInstance().getSociatyGames(String.valueOf(sociatyId));
        request = RequestBuilder.build(request);
        // The request's "method" parameter goes to the callback, which can use it to pick the list
        // out of the response.
        String method = (String) request.params.get("method");
        utils.request(context, getPageDelegate(), request.url, request.params,
                getResources().getString(R.string.Is_submiting),
                new DeleteGameCallback(SociatyGameDeleteActivity.this, method));
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
    }

    private void showConfirmDialog(final GameBean game, final int index,
                                   int type) {

        String message;

        // type carries the game's group count. Zero gives the plain confirmation; for example 3
        // gives the message embedding 3 and asking for the groups to be dissolved first.
        if (type == 0) {
            message = "确认要取消关注该游戏么";
        } else {
            message = "此游戏还有" + type + "个游戏群，请先将游戏群解散后再删除该游戏";
        }

        confirmDialog = new ConfirmDialog(context, message, "取消", "确定");

        confirmDialog.setOnConfirmListener(new DelGameListener(SociatyGameDeleteActivity.this, game, index));

    }

    /**
     * showConfirmDialog builds a new dialog on every call, so it must run before confirmDialog.show()
     * here.
     */
    public void confirmDeleteGame(GameBean sociatyGameModel, int index) {
        int numberGame = 0;

        numberGame = sociatyGameModel.getGroup_count();

        showConfirmDialog(sociatyGameModel, index, numberGame);
        confirmDialog.show();
    }

    public void removeGame(GameBean sociatyGameModel, int index) {
        // Both ids are sent as strings, and the callback keeps the list index of the game being
        // removed.
        ApiRequest removeRequest = GuildApi.getInstance().deleteSociatyGame(String.valueOf(sociatyId), String.valueOf(sociatyGameModel.getId()));
        removeRequest = RequestBuilder.build(removeRequest);
        utils.request(context, getPageDelegate(), removeRequest.url, removeRequest.params,
                "处理中...",
                new DelGameCallback(SociatyGameDeleteActivity.this, index));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result, so its original extras travel back along
        // with "dellist".
        Intent result = getIntent();

        result.putParcelableArrayListExtra("dellist", (ArrayList) adapter.getData());
        setResult(0,result);
        super.onBackPressed();
    }


}
