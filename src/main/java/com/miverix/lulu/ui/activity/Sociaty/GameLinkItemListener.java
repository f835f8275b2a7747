/*
 * Saves one game's download link. The clicked button's tag supplies the game, and its current
 * game_adown is sent through GuildApi together with the guild id and the activity's signature. The
 * result only shows a toast.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import android.view.View;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.GameBean;

/**
 * A row's save button: the game's link as edited goes to the server, signed with the member's
 * key.
 */
class GameLinkItemListener implements View.OnClickListener {

    private final SociatyGameLinkEditActivity activity;

    GameLinkItemListener(SociatyGameLinkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The adapter must tag each save button with its GameBean, or game is null here.
        GameBean game = (GameBean) v.getTag();
        // The link is read from the bean, so any edits must already be written back to it before
        // the click.
        ApiRequest request = GuildApi.getInstance().updateGameLink(activity.sociatyId, game.getId(),
                game.getGame_adown(), activity.buildSignature());
        activity.utils.request(activity, activity.getPageDelegate(), request.url, request.params, "", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                ToastUtils.show(activity, "保存成功");
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(activity, message);
            }

            @Override
            public void onFailure(int code, String message, DbQuery dbQuery) {
                ToastUtils.show(activity, message);
            }
        });
    }
}
