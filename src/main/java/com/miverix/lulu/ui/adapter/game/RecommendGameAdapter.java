/*
 * Binds recommended games and hands each row's ProgressBar to its Game so the download screen can
 * move that bar later. ProgressBarUtils.initProgress receives the game's name, download url and
 * the installed-name list to set up the row's progress views. setInstalledNames swaps that list,
 * and rows use the new one on their next bind.
 */
package com.miverix.lulu.ui.adapter.game;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Game;
import com.miverix.lulu.tools.ProgressBarUtils;

import java.util.ArrayList;

/**
 * The games recommended to the member, one row each in the boutique row: icon, name, size, type,
 * introduction and the download button, which opens a game among the installed app names. The
 * screen moves each row's bar on download progress.
 */
public class RecommendGameAdapter extends BaseItemAdapter<Game> {

    private ArrayList<String> installedNames;

    public RecommendGameAdapter(Context context, ArrayList<Game> games, ArrayList<String> installedNames) {
        super(context, R.layout.item_essence, games);
        this.installedNames = installedNames;
    }

    public void setInstalledNames(ArrayList<String> installedNames) {
        this.installedNames = installedNames;
    }

    @Override
    protected void convert(ItemViewHolder holder, Game game) {
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.my_game_progress);
        TextView progressText = (TextView) holder.getView(R.id.boutique_progress_text);
        // The game keeps the bar of the row it was last bound to, so with recycling a bar can pass
        // to another game on a later bind.
        game.setProgressBar(progressBar);
        ProgressBarUtils.initProgress(context, progressBar, progressText, game.getGame_cname(), game.getGame_adown(),
                installedNames != null ? installedNames : new ArrayList<String>());
        // Falls back to game_image when game_log is empty. If both are empty, the icon is cleared
        // so a recycled row does not keep the previous game's picture.
        String logo = TextUtils.isEmpty(game.getGame_log()) ? game.getGame_image() : game.getGame_log();
        if (!TextUtils.isEmpty(logo)) {
            ((SimpleDraweeView) holder.getView(R.id.aty_my_game_img_icon)).setImageURI(Uri.parse(logo));
        } else {
            ((SimpleDraweeView) holder.getView(R.id.aty_my_game_img_icon)).setImageURI((Uri) null);
        }
        ((TextView) holder.getView(R.id.txt_game_name)).setText(game.getGame_cname());
        ((TextView) holder.getView(R.id.txt_volume)).setText(TextUtils.isEmpty(game.getGame_size()) ? "" : game.getGame_size());
        ((TextView) holder.getView(R.id.txt_number)).setText(TextUtils.isEmpty(game.getType_name()) ? "" : game.getType_name());
        ((TextView) holder.getView(R.id.txt_game_explain)).setText(TextUtils.isEmpty(game.getGame_explain()) ? "" : game.getGame_explain());
    }
}
