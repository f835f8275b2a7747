/*
 * Fills each game row with an icon, a name and an action label, and turns a tap on that label into
 * either launching the installed game or opening its detail screen. The owned-game string is read
 * once per adapter, and OpenGame checks the label text set in bindView to pick its branch.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.user.MemberGame;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;

import java.util.List;

public class PlayedGameHAdapter extends BaseListAdapter<MemberGame> {

    GameUtils gameUtils = new GameUtils(mContext);
    /**
     * This is read once at construction, after the base constructor has run, so games installed or
     * removed later don't change the labels until a new adapter is made.
     */
    private String allGame = gameUtils.getOwnGameList(mContext);

    public PlayedGameHAdapter(Context context, List<MemberGame> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext,convertView,parent, R.layout.item_play_together,position);
        MemberGame model = list.get(holder.getPosition());
        TextView tv_play_together = holder.getView(R.id.tv_play_together);
        tv_play_together.setOnClickListener(new OpenGame(model,tv_play_together));
        // This is a substring test of the game name against the owned-game string. A match shows
        // the launch label; anything else shows the download label, which OpenGame treats as the
        // detail branch.
        tv_play_together.setText(allGame.contains(model.getGameName())? "启动" : "下载");
        holder.setImageRoundUrl(R.id.civ_item_avatar,model.getGameLog());
        holder.setText(R.id.tv_item_name,model.getGameName());
        return holder.getConvertView();
    }

    /**
     * Keeps the row's model and label view, so a click reads the label as shown at that moment
     * instead of checking ownership again.
     */
    class OpenGame implements View.OnClickListener{

        private MemberGame model;
        private TextView tv_play_together;

        public OpenGame(MemberGame model, TextView tv_play_together) {
            this.model = model;
            this.tv_play_together = tv_play_together;
        }

        @Override
        public void onClick(View v) {
            if(tv_play_together.getText().equals("启动")){
                String pkgName = new GameUtils(mContext).GamePackageName(model.getGameName());
                try{
                    // Any exception while starting, such as a package with no launch intent, ends
                    // in a toast instead of a crash.
                    mContext.startActivity(mContext.getPackageManager().getLaunchIntentForPackage(pkgName));
                }catch(Exception e){
                    ToastUtils.show(mContext, "无法打开该应用");
                }
            }else {
                Bundle bundle = new BundleWidth()
                        .with("game_id", Long.valueOf(model.getGame_id()))
                        .with("game_name", model.getGameName())
                        .get();
                JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
            }
        }
    }
}
