/*
 * Shows three horizontal rows of games: the member's followed games, hot games and new games.
 * Tapping a game opens GameBarDetailsActivity. onCreate builds the rows, registers a receiver for
 * "action.attend_game" and starts an ActionTask with GET_ALL. onActionChanges fills the response
 * fields according to the command, and onLoaded turns them into adapters and switches each row
 * between its list and its empty view. When the broadcast arrives, only the followed-games row is
 * requested again. The receiver registered in onCreate is unregistered in onDestroy, so the two
 * calls must stay paired.
 */
package com.miverix.lulu.ui.hall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HallMyGameAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏吧
 */
public class GameBarActivity extends BaseEditActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Command strings given to ActionTask. onActionChanges returns them unchanged, and onLoaded
     * compares them to decide which rows to rebuild.
     */
    private final String GET_MY_ATTEND_GAME = "getMyGame";
    private final String GET_ALL = "getAll";
    private final String NOW_LOADING = "加载中....";

    /**
     * Written by onActionChanges and read by onLoaded. They keep their values between runs, so
     * after a GET_MY_ATTEND_GAME run the hot and new responses still hold earlier results but are
     * not reread.
     */
    ResponseGame responseMyGame;        //我的游戏
    ResponseGame responseHotGame;       //热门游戏
    ResponseGame responseNewGame;      //最新游戏

    List<Hall> hallList;
    List<Game> myGameList;
    List<Game> hotGameList;
    List<Game> newGameList;

    HorizontalListView myGameListView = null;
    HorizontalListView hotGameListView = null;
    HorizontalListView newGameListView = null;
    HallMyGameAdapter myGameAdapter = null;
    HallMyGameAdapter hotGameAdapter = null;
    HallMyGameAdapter newGameAdapter = null;

    public GameBarActivity() {
        super(R.layout.activity_game_bar);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("游戏吧");
        setBack("");
        initObject();
        initView();
        // This activity handles row taps for all three lists through onItemClick.
        myGameListView.setOnItemClickListener(this);
        hotGameListView.setOnItemClickListener(this);
        newGameListView.setOnItemClickListener(this);

        // The broadcast triggers a reload of the followed games only. This registration must be
        // matched by unregisterReceiver in onDestroy.
        registerReceiver(receiver, new IntentFilter("action.attend_game"));
        new ActionTask(GameBarActivity.this, NOW_LOADING).execute(GET_ALL);
    }

    private void initObject(){
        Hall model = new Hall();
        hallList = new ArrayList<Hall>(1);
        model.setItemViewType(2);
        hallList.add(model);
        myGameList = new ArrayList<Game>();
        hotGameList = new ArrayList<Game>();
        newGameList = new ArrayList<Game>();
    }

    private void initView(){
        LinearLayout vMyGame = (LinearLayout) findViewById(R.id.view_my_game);
        LinearLayout vHotGame = (LinearLayout) findViewById(R.id.view_hot_game);
        LinearLayout vNewGame = (LinearLayout) findViewById(R.id.view_new_game);
        TextView tvMyGame = (TextView) vMyGame.findViewById(R.id.tv_title);
        TextView tvHotGame = (TextView) vHotGame.findViewById(R.id.tv_title);
        TextView tvNewGame = (TextView) vNewGame.findViewById(R.id.tv_title);

        myGameListView = (HorizontalListView) vMyGame.findViewById(android.R.id.list);
        hotGameListView = (HorizontalListView) vHotGame.findViewById(android.R.id.list);
        newGameListView = (HorizontalListView) vNewGame.findViewById(android.R.id.list);

        tvMyGame.setText("没有关注游戏");
        tvHotGame.setText("无热门游戏");
        tvNewGame.setText("无最新游戏");
        // Each list's empty view comes from its own section layout. showEmpty dereferences
        // getEmptyView(), so every row needs one.
        myGameListView.setEmptyView(vMyGame.findViewById(android.R.id.empty));
        hotGameListView.setEmptyView(vHotGame.findViewById(android.R.id.empty));
        newGameListView.setEmptyView(vNewGame.findViewById(android.R.id.empty));

        tvMyGame.setText("我的游戏");
        tvHotGame.setText("热门游戏");
        tvNewGame.setText("最新游戏");
    }

    @Override
    public String onActionChanges(String... args) {

        // Both branches fetch the followed games. Only the GET_ALL branch also fetches hot and new
        // games, each with the same fixed arguments.
        if (args[0].equals(GET_MY_ATTEND_GAME)) {
            responseMyGame = userHttp.GetFocusGame(GlobalData.getInstance().getMemberId());
        } else {
            responseMyGame = userHttp.GetFocusGame(GlobalData.getInstance().getMemberId());
            responseHotGame = hallHttp.getHotGame("5", "0");
            responseNewGame = hallHttp.getNewGame("5", "0");
        }
        return args[0];
    }

    @Override
    public void onLoaded(String... result) {
        // Only the followed-games response decides success. If it fails, the hot and new rows are
        // not updated even if their own requests succeeded.
        if (IsNetValidate(responseMyGame)) {
            // The adapter is replaced on every result. An empty result sets an empty adapter, and
            // showEmpty then shows the empty view.
            myGameAdapter = new HallMyGameAdapter(GameBarActivity.this, responseMyGame.getGameList(), this, 0);
            myGameListView.setAdapter(myGameAdapter);
            showEmpty(myGameListView);

            // A GET_MY_ATTEND_GAME run leaves the hot and new rows as they were.
            if (!result[0].equals(GET_MY_ATTEND_GAME)){
                //初始化的时候请求

                if (responseHotGame != null) {
                    // An empty list keeps the current adapter, which is none on first load, so
                    // showEmpty then shows the empty view.
                    if (responseHotGame.getGameList().size() > 0) {
                        hotGameAdapter = new HallMyGameAdapter(GameBarActivity.this, responseHotGame.getGameList(), this, 1);
                        hotGameListView.setAdapter(hotGameAdapter);
                    }
                    showEmpty(hotGameListView);
                }

                if (responseNewGame != null) {
                    if (responseNewGame.getGameList().size() > 0) {
                        newGameAdapter = new HallMyGameAdapter(GameBarActivity.this, responseNewGame.getGameList(), this, 1);
                        newGameListView.setAdapter(newGameAdapter);
                    }

                    showEmpty(newGameListView);
                }
            }

        } else {
            // The toast text comes from the failed followed-games response.
            ShowToast(responseMyGame.getErrorMessge());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logo taps arrive here because this activity is passed as the listener to each
            // HallMyGameAdapter. The view's tag must hold the Game, or the cast and the lookups
            // below fail.
            case R.id.iv_logo:

                RoundImageView image = (RoundImageView) v;
                Intent intent = new Intent(GameBarActivity.this, GameBarDetailsActivity.class);
                Bundle b = new Bundle();

                Game model = (Game) v.getTag();

                b.putString("game_id", model.getGame_id());
                b.putString("game_cname", model.getGame_cname());
                b.putString("game_logo", model.getGame_log());
                b.putString("game_url", model.getGame_adown());

                image.setDrawingCacheEnabled(false);
                intent.putExtras(b);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's logo view carries its Game as a tag, so the position and id arguments are not
        // needed.
        RoundImageView iv_logo = (RoundImageView) view.findViewById(R.id.iv_logo);

        Game model = (Game) iv_logo.getTag();
        Intent intent = new Intent(GameBarActivity.this, GameBarDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("game_id", model.getGame_id());
        b.putString("game_cname", model.getGame_cname());
        b.putString("game_logo", model.getGame_log());
        b.putString("game_url", model.getGame_adown());

        iv_logo.setDrawingCacheEnabled(false);
        intent.putExtras(b);
        startActivity(intent);

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching broadcast starts a new task, so several broadcasts in a row each
            // refetch the followed games.
            if (intent.getAction().equals("action.attend_game")) {
                new ActionTask(GameBarActivity.this, NOW_LOADING).execute(GET_MY_ATTEND_GAME);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first pairs with the registration in onCreate; an activity that is
        // destroyed without it would leak the receiver.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses between the list and its empty view by whether an adapter is set and has items.
     * It needs the empty view set in initView, or getEmptyView() is null.
     */
    private void showEmpty(AdapterView listView){

        if (listView.getAdapter() == null || listView.getAdapter().getCount() == 0){
            listView.getEmptyView().setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else {
            listView.getEmptyView().setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
