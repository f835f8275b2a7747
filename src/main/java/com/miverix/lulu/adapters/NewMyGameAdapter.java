/*
 * Shows the user's games as list rows with name, description, size, category label and focus
 * count, plus a start button whose text comes from the local download record. For each row,
 * bindView looks up a GameEntity by the game's Chinese name. Status -1 shows 启动, 0 or no record
 * shows 下载, and 1 shows 下载中. onClick reads the Game from the button's tag and either launches the
 * installed package or starts a download through Util.downLoadFile.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.db.GameEntityDao;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameEntity;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

/**
 * 我的游戏,游戏列表
 */
public class NewMyGameAdapter extends BaseListAdapter<Game> implements View.OnClickListener {
    /**
     * Labels indexed by the parsed game_type, so game_type is expected to be "0" to "8". Index 0
     * is blank, and a type of "3" shows 竞速.
     */
    private String[] gameType = new String[]{"", "角色", "休闲", "竞速", "策略", "音乐", "射击", "模拟", "其它"};


    public NewMyGameAdapter(Context context, List<Game> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and cached in the tag; recycled rows reuse
        // them.
        ViewHolder holder;
        Game game = list.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_game, parent, false);
            holder = new ViewHolder();
            holder.tvGameName = (TextView) convertView.findViewById(R.id.my_game_tv_game_name);
            holder.tvGameDesc = (TextView) convertView.findViewById(R.id.game_detail_tv_game_dec);
            holder.tvGameSize = (TextView) convertView.findViewById(R.id.my_game_tv_game_size);
            holder.tvGameType = (TextView) convertView.findViewById(R.id.my_game_tv_game_type);
            holder.tvStart = (TextView) convertView.findViewById(R.id.my_game_tv_game_start);
            holder.tvGoodCount = (TextView) convertView.findViewById(R.id.game_detail_game_good_count);
            holder.imgHotGameIcon = (RoundImageView) convertView.findViewById(R.id.game_detail_game_icon);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvGameName.setText(game.getGame_cname());
        holder.tvGameDesc.setText(game.getGame_explain());
        // An empty size shows as " | 0M | "; a size of "25" shows as " | 25M | ".
        if (TextUtils.isEmpty(game.getGame_size())) {
            holder.tvGameSize.setText(" | " + "0" + "M | ");
        } else
            holder.tvGameSize.setText(" | " + game.getGame_size() + "M | ");
        String type = gameType[Integer.valueOf(game.getGame_type())];
        holder.tvGameType.setText(type);
        if (TextUtils.isEmpty(game.getGame_focus())) {
            // The count is followed by a closing bracket, so an empty focus value shows "0]".
            holder.tvGoodCount.setText("0]");
        } else
            holder.tvGoodCount.setText(game.getGame_focus() + "]");

        // A new DAO is built and queried on every bind, so the button text reflects the download
        // record at bind time. A status other than -1, 0 or 1 leaves whatever text a recycled row
        // already had.
        GameEntityDao dao = new GameEntityDao(mContext);
        GameEntity entity = dao.queryByLabel(game.getGame_cname());
        int status = entity == null ? 0 : entity.getStatus();
        switch (status) {
            case -1:
                holder.tvStart.setText("启动");
                break;
            case 0:
                holder.tvStart.setText("下载");
                break;
            case 1:
                holder.tvStart.setText("下载中");
                break;
        }

        // The Game is stored in the button's tag so the shared onClick can tell which row was
        // tapped.
        holder.tvStart.setOnClickListener(this);
        holder.tvStart.setTag(game);
        holder.tvGoodCount.setOnClickListener(this);
        if (!TextUtils.isEmpty(game.getGame_log())) {
            ImageLoader.getInstance().displayImage(game.getGame_log(), holder.imgHotGameIcon, LuluApplication.getImgDisplay());
        } else {
            // Cancelling the pending load stops a recycled row from later receiving an earlier
            // row's icon.
            ImageLoader.getInstance().cancelDisplayTask(holder.imgHotGameIcon);
            holder.imgHotGameIcon.setImageDrawable(null);
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {
        Game game = (Game) view.getTag();
        switch (view.getId()) {
            case R.id.my_game_tv_game_start:
                /**
                 * 第一次打开该应用,TextView会显示下载，若下载完毕，改为启动
                 */
                GameEntityDao dao = new GameEntityDao(mContext);
                GameEntity entity = dao.queryByLabel(game.getGame_cname());
                // Launch needs both a record and the text 启动. A record that is still downloading
                // reads 下载中 and so goes to the download branch.
                if (entity != null && ((TextView) view).getText().equals("启动")) {
                    // The launch intent comes from the package manager by the stored package name;
                    // if none is found, a failure toast is shown.
                    Intent start = mContext.getPackageManager().getLaunchIntentForPackage(entity.getPackageName());
                    if (start != null)
                        mContext.startActivity(start);
                    else
                        Util.showToast("启动失败");
                } else {
                    // Passes the name, icon URL and download address of the tapped game to the
                    // shared download helper.
                    Util.downLoadFile("0", game.getGame_cname(), game.getGame_log(),
                            game.getGame_adown(), mContext);
                }
                break;

        }
    }

    /**
     * Per-row cache of the views that bindView fills.
     */
    private class ViewHolder {
        RoundImageView imgHotGameIcon;
        TextView tvGoodCount;
        TextView tvGameName;
        TextView tvGameDesc;
        TextView tvGameType;
        TextView tvGameSize;
        TextView tvStart;
    }
}
