/*
 * Holds the header views of a game detail page and turns taps on them into navigation. The
 * constructor binds the views through ButterKnife and keeps the game's name and id. The society
 * and player handlers send those values along to their target fragments, each of which is opened
 * inside TitleBarActivity.
 */
package com.miverix.lulu.view.main.discover.function;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.discover.function.fragment.EntrySocietyFragment;
import com.miverix.lulu.view.main.discover.function.fragment.NowUserFragment;

public class NewHeadHolder {

    private String mGameName;
    private long mGameId;
    /**
     * Used to start screens and, in exit, cast to an Activity, so it must be an Activity context
     * for exit to work.
     */
    private Context mContext;

    @InjectView(R.id.civ_game_detail_avatar)
    SimpleDraweeView gameIcon;
    @InjectView(R.id.tv_game_detail_type)
    TextView tvGameType;
    @InjectView(R.id.tv_game_detail_size)
    TextView tvGameSize;
    @InjectView(R.id.tv_into_society_count)
    TextView tvSociatyCount;
    @InjectView(R.id.tv_player_count)
    TextView tvPlayCount;
    @InjectView(R.id.civ_game_detail_nick)
    TextView tvGameName;
    @InjectView(R.id.game_banner)
    SimpleDraweeView gameBanner;

    @OnClick(R.id.tv_into_society_count)
    public void JumpSociaty() {
        // The target fragment and the game id and name travel in the bundle under targetClass,
        // game_id and GAME_CNAME.
        Bundle bundle = new BundleWidth().with("targetClass", EntrySocietyFragment.class)
                .with("game_id", mGameId)
                .with("GAME_CNAME", mGameName)
                .get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    public NewHeadHolder(View view, String gameName, long id, Context mContext) {
        // Views are bound first; the stored name and id are only read later, when a click handler
        // runs.
        ButterKnife.inject(this, view);
        mGameName = gameName;
        mGameId = id;
        this.mContext = mContext;
    }

    @OnClick(R.id.tv_player_count)
    public void JumpPlayUser() {
        Bundle bundle = new BundleWidth().with("targetClass", NowUserFragment.class)
                .with("game_id", mGameId)
                .with("GAME_CNAME", mGameName)
                .get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    @OnClick(R.id.back_hall_game)
    public void backHallGame() {
        // The current game detail is closed through GameUtils before the hall screen is opened.
        GameUtils.closeNewGameDetail();
        Bundle bundle = new BundleWidth().with("targetClass", HallGameFragment.class).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    @OnClick(R.id.exit)
    public void exit() {
        ((Activity) mContext).finish();
    }
}
