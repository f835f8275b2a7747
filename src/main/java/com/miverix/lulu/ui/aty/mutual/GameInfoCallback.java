package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetGameInfoByGameId;
import com.miverix.lulu.ui.utils.ImageLoader;

/**
 * The game's card NewsListActivity.loadGameInfo asks for: its logo, name and followers fill the
 * header.
 */
class GameInfoCallback implements RequestCallback {

    private final NewsListActivity activity;

    GameInfoCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        showGame(activity, response.getData(DB_GetGameInfoByGameId.class));
    }

    /** Fills the header with the game's card; none leaves it as it is. */
    static void showGame(NewsListActivity activity, DB_GetGameInfoByGameId game) {
        if (game == null) {
            return;
        }
        activity.gameNameView.setText(game.getGame_cname());
        activity.countView.setText(game.getForcus_num() == null ? "0" : game.getForcus_num());
        ImageLoader.loadImage(activity, game.getGame_log(), activity.gameImage, R.drawable.pub_ic_default);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
