/*
 * Binds GameModel rows that arrive grouped by game_index_type into sections, showing a title above
 * each section's first row and an optional footer under its last row. Section edges are found by
 * comparing a row's type with its neighbours in the list. Each bind also records the row's
 * ProgressBar in mMapProgress under the row's position. It then hands the bar to
 * ProgressBarUtils.initProgress with the installed list to show download state.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ProgressBarUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.discover.function.FriendsPlayFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HallGameAdapter extends BaseListAdapter<GameModel> {
    /**
     * Maps each row position to the ProgressBar currently showing it; bindView moves a recycled
     * bar from its old position to its new one.
     */
    private Map<Integer, ProgressBar> mMapProgress = new HashMap<>();

    private List<String> installedList;

    public HallGameAdapter(Context mContext, List<GameModel> gameBeanList, List<String> installedList) {
        super(mContext, gameBeanList);
        this.installedList = installedList;
    }

    public void setInstalledList(List<String> installedList) {
        this.installedList = installedList;
    }


    public Map<Integer, ProgressBar> getmMapProgress() {
        return mMapProgress;
    }

    public void setmMapProgress(Map<Integer, ProgressBar> mMapProgress) {
        this.mMapProgress = mMapProgress;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_internal_hall_game, position);
        final GameModel gameBean = list.get(viewHolder.getPosition());
        LinearLayout titleLl = viewHolder.getView(R.id.item_Hall_Game_Title_Ll);
        final LinearLayout bottomLl = viewHolder.getView(R.id.item_Hall_Game_Bottom_Ll);
        final TextView bottomTv = viewHolder.getView(R.id.item_Hall_Game_Bottom_Tv);
        final TextView titleTv = viewHolder.getView(R.id.item_Hall_Game_Title_Tv);
        ProgressBar progressBar = viewHolder.getView(R.id.my_game_progress);
        TextView progressBarText = viewHolder.getView(R.id.boutique_progress_text);
        // A header shows only on the first row of a block, where the type differs from the
        // previous row. The footer starts hidden; the check below shows it on a block's last row.
        bottomLl.setVisibility(View.GONE);
        // E.g. with types [0, 0, 1], row 0 gets a title as the first row, row 1 gets none because
        // it matches row 0, and row 2 gets one because 1 differs from 0. Type 0, type 1 and any
        // other value pick the three title texts.
        if (position > 0) {
            GameModel beforeBean = list.get(position - 1);
            if (gameBean.getGame_index_type() == beforeBean.getGame_index_type()) {
                titleLl.setVisibility(View.GONE);
            } else {
                titleLl.setVisibility(View.VISIBLE);
                int type = gameBean.getGame_index_type();
                titleTv.setText(type == 0 ? "好友在玩游戏" :
                        type == 1 ? "新游推荐" : "热门游戏");
            }
        } else {
            titleLl.setVisibility(View.VISIBLE);
            int type = gameBean.getGame_index_type();
            titleTv.setText(type == 0 ? "好友在玩游戏" :
                    type == 1 ? "新游推荐" : "热门游戏");
        }

        // The footer is checked only on a section's last row, either just before a type change or
        // at the end of the list; in the example above, rows 1 and 2 reach checkBottomString.
        if (position + 1 < list.size()) {
            GameModel nextBean = list.get(position + 1);
            if (gameBean.getGame_index_type() != nextBean.getGame_index_type()) {
                checkBottomString(gameBean, bottomLl, bottomTv);
            }
        } else {
            checkBottomString(gameBean, bottomLl, bottomTv);
        }

        bottomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitors get no action; for everyone else, only a visible footer in a type 0
                // section opens TitleBarActivity showing FriendsPlayFragment.
                if (DragonApp.INSTANCE.getIsVisitor()) {
                    return;
                }
                if (gameBean.getGame_index_type() == 0 && bottomTv.getVisibility() == View.VISIBLE) {
                    Bundle b = new BundleWidth().with("targetClass", FriendsPlayFragment.class).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, b);
                }
            }
        });
        viewHolder.setImageRoundUrl(R.id.hall_gift_game_icon, gameBean.getGame_log());
        viewHolder.setText(R.id.hall_gift_game_name, gameBean.getGame_cname());
        viewHolder.setText(R.id.hall_gift_type_count, gameBean.getGift_num());
        viewHolder.setText(R.id.hall_gift_game_type, gameBean.getGame_type());
        viewHolder.setText(R.id.game_size, gameBean.getGame_size());
        // An empty description, or the literal text "null", is shown as an empty string.
        viewHolder.setText(R.id.hall_gift_game_desc, TextUtils.isEmpty(gameBean.getGame_explain()) ? "" : gameBean.getGame_explain().equals("null") ? "" : gameBean.getGame_explain());
        // values().remove drops the first entry holding this bar, so a recycled bar is not also
        // listed under its previous position.
        mMapProgress.values().remove(progressBar);
        mMapProgress.put(viewHolder.getPosition(), progressBar);

        //设置下载状态
        ProgressBarUtils.initProgress(mContext, progressBar, progressBarText, gameBean.getGame_cname(), gameBean.getGame_adown(), installedList);
        return viewHolder.getConvertView();
    }

    /**
     * Shows the footer with the game's bottom string, or hides it when that string is null or
     * empty.
     */
    private void checkBottomString(GameModel gameBean, LinearLayout bottomLl, TextView bottomTv) {
        if (TextUtils.isEmpty(gameBean.getBottomString())) {
            bottomLl.setVisibility(View.GONE);
        } else {
            bottomLl.setVisibility(View.VISIBLE);
            bottomTv.setText(gameBean.getBottomString());
        }
    }
}
