/*
 * Fills each row of a game search list from a GameModel: name, gift count, type, size, description
 * and a rounded icon. It then passes the row's progress bar and text, the game name, the download
 * field and the installed list to ProgressBarUtils.initProgress, which sets up the row's download
 * or installed state. Each bound progress bar is also recorded in a map under the row position.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchGameAdapter extends BaseListAdapter<GameModel> {

    /**
     * Never read here; the same list is passed unchanged to ProgressBarUtils.initProgress for
     * every row.
     */
    private List<String> installedList;

    /**
     * Keyed by row position; binding a position again replaces its entry, and a recycled row can
     * put the same bar under more than one position.
     */
    private Map<Integer, ProgressBar> mMapProgress = new HashMap<>();

    public SearchGameAdapter(Context context, List<GameModel> list, List<String> installedList) {
        super(context, list);
        this.installedList = installedList;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_search_game, position);

        GameModel gameBean = list.get(viewHolder.getPosition());
        viewHolder.setText(R.id.hall_gift_game_name, gameBean.getGame_cname());
        viewHolder.setText(R.id.hall_gift_type_count, gameBean.getGift_num());
        viewHolder.setText(R.id.hall_gift_game_type, gameBean.getGame_type());
        // Only a size equal to "m" in any case is shown as it is; any other value gets "M"
        // appended, e.g. "35" becomes "35M".
        viewHolder.setText(R.id.game_size,
                gameBean.getGame_size().toLowerCase().equals("m") ? gameBean.getGame_size() : gameBean.getGame_size() + "M");
        viewHolder.setText(R.id.hall_gift_game_desc, gameBean.getGame_explain());
        viewHolder.setImageRoundUrl(R.id.hall_gift_game_icon, gameBean.getGame_log());

        ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.my_game_progress);
        TextView progressBarText = (TextView) viewHolder.getView(R.id.boutique_progress_text);

        mMapProgress.put(viewHolder.getPosition(), progressBar);
        ProgressBarUtils.initProgress(mContext, progressBar, progressBarText,
                gameBean.getGame_cname(),
                gameBean.getGame_adown(), installedList);

        return viewHolder.getConvertView();
    }
}
