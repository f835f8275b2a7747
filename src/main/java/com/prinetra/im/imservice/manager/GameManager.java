package com.prinetra.im.imservice.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinetra.im.imservice.event.GameDeletedEvent;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.PrefsUtils;
import com.miverix.lulu.DragonApp;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

/**
 * The games the "my games" screen matches the installed apps against (hall.getAllGame, as version
 * A names it, for the member), kept as JSON in the "ARGS_STRING_ALL_APP_NAME" preferences under
 * "ARGS_STRING_ALL_APP_GAME_KEY".
 */
public class GameManager {

    public static final String PREFS_ALL_APP_NAME = "ARGS_STRING_ALL_APP_NAME";
    public static final String KEY_ALL_APP_GAME = "ARGS_STRING_ALL_APP_GAME_KEY";

    private static GameManager instance;

    public static synchronized GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    /** Asks for the games again; the reply replaces the kept list. */
    public void refreshGames() {
        final Context context = DragonApp.INSTANCE;
        final ApiRequest request = new ApiRequest(ServerConfig.apiHost, "hall.getAllGame")
                .put("member_id", UserSession.getInstance().getMemberId());
        AppUtils.getInstance().request(context, this, request.method, request.params, "", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                JSONArray games = JSON.parseObject(dbQuery.getJson()).getJSONArray("data");
                if (games != null) {
                    PrefsUtils.putString(context, PREFS_ALL_APP_NAME, KEY_ALL_APP_GAME, games.toJSONString());
                }
            }
        });
    }

    /** Drops a game the member deleted from the kept list; GameDeletedEvent tells the screens. */
    public void removeGame(Context context, String gameId) {
        String kept = PrefsUtils.getString(context, PREFS_ALL_APP_NAME, KEY_ALL_APP_GAME);
        if (!TextUtils.isEmpty(kept)) {
            JSONArray games = JSON.parseArray(kept);
            for (Iterator<Object> iterator = games.iterator(); iterator.hasNext(); ) {
                JSONObject game = (JSONObject) iterator.next();
                if (String.valueOf(gameId).equals(game.getString("id"))) {
                    iterator.remove();
                }
            }
            PrefsUtils.putString(context, PREFS_ALL_APP_NAME, KEY_ALL_APP_GAME, games.toJSONString());
        }
        EventBus.getDefault().post(new GameDeletedEvent());
    }
}
