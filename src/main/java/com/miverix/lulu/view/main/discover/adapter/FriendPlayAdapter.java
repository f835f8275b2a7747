/*
 * Binds GameModel rows that show icon, name, gift count, type, size, explanation and a progress
 * bar. Beyond filling rows, it keeps a map from list position to the progress bar currently bound
 * there, and exposes that map through getmMapProgress. Each bar and its label go to
 * ProgressBarUtils.initProgress with the game's name, download link and the installed list.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.tools.ProgressBarUtils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendPlayAdapter extends BaseListAdapter<GameModel> {
    private List<String> installedList;
    /**
     * Each bind overwrites the entry for its position and drops a recycled bar's entry under its
     * earlier position.
     */
    private Map<Integer, ProgressBar> mMapProgress = new HashMap<>();


    public FriendPlayAdapter(Context mContext, List<GameModel> gameBeanList, List<String> installedList) {
        super(mContext, gameBeanList);
        this.installedList = installedList;
    }

    public void setInstalledList(List<String> installedList) {
        this.installedList = installedList;
    }

    /**
     * Returns the live map rather than a copy, so callers see every later bind.
     */
    public Map<Integer, ProgressBar> getmMapProgress() {
        return mMapProgress;
    }

    /**
     * Replaces the map; binds after this call write into the new one.
     */
    public void setmMapProgress(Map<Integer, ProgressBar> mMapProgress) {
        this.mMapProgress = mMapProgress;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_friend_play, position);
        GameModel gameBean = list.get(viewHolder.getPosition());
        ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.my_game_progress);
        TextView progressBarText = (TextView) viewHolder.getView(R.id.boutique_progress_text);
        viewHolder.setImageRoundUrl(R.id.hall_gift_game_icon, gameBean.getGame_log());
        viewHolder.setText(R.id.hall_gift_game_name, gameBean.getGame_cname());
        viewHolder.setText(R.id.hall_gift_type_count, gameBean.getGift_num());
        viewHolder.setText(R.id.hall_gift_game_type, gameBean.getGame_type());
        viewHolder.setText(R.id.game_size, gameBean.getGame_size());
        // An empty explanation, or the literal text "null", shows as blank.
        viewHolder.setText(R.id.hall_gift_game_desc, !TextUtils.isEmpty(gameBean.getGame_explain()) && !gameBean.getGame_explain().equals("null") ? gameBean.getGame_explain() : "");
        // values().remove drops the first entry that holds this bar. For example, a bar bound at
        // position 0 and reused for position 8 loses key 0 and then gains key 8, so the bar stays
        // under one key at a time.
        mMapProgress.values().remove(progressBar);
        mMapProgress.put(viewHolder.getPosition(), progressBar);
        // Runs after the map update and uses the installed list as it stands at this bind.
        ProgressBarUtils.initProgress(mContext, progressBar, progressBarText, gameBean.getGame_cname(), gameBean.getGame_adown(), installedList);
        return viewHolder.getConvertView();
    }

    private void checkBottomString(GameModel gameBean, LinearLayout bottomLl, TextView bottomTv) {
        if (TextUtils.isEmpty(gameBean.getBottomString())) {
            bottomLl.setVisibility(View.GONE);
        } else {
            bottomLl.setVisibility(View.VISIBLE);
            bottomTv.setText(gameBean.getBottomString());
        }
    }
}
