package com.miverix.lulu.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.http.model.BoutiqueApp;
import com.miverix.lulu.tools.ProgressBarUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The boutique apps, one row each with its download button, in the current version's boutique
 * row. The screen's one caller passes false as the third argument, which no row reads.
 */
public class BoutiqueAdapter extends BaseListAdapter<BoutiqueApp> {

    public BoutiqueAdapter(Context context, List<BoutiqueApp> list, boolean flag) {
        super(context, list);
    }

    public List<BoutiqueApp> getData() {
        return list;
    }

    public void replaceData(List<BoutiqueApp> apps) {
        list = new ArrayList<BoutiqueApp>(apps);
        notifyDataSetChanged();
    }

    /** A null page adds nothing. */
    public void appendData(List<BoutiqueApp> apps) {
        if (list == null) {
            list = new ArrayList<BoutiqueApp>();
        }
        if (apps != null) {
            list.addAll(apps);
        }
        notifyDataSetChanged();
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_essence, position);
        TextView progressBarText = (TextView) viewHolder.getView(R.id.boutique_progress_text);
        ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.my_game_progress);
        BoutiqueApp app = list.get(position);
        // The screen moves this bar on download progress. A recycled bar is taken from the app
        // that held it before, which keeps a detached bar instead.
        Object previous = progressBar.getTag(R.id.my_game_progress);
        if (previous instanceof BoutiqueApp && previous != app
                && ((BoutiqueApp) previous).getProgressBar() == progressBar) {
            ((BoutiqueApp) previous).setProgressBar(new ProgressBar(mContext));
        }
        progressBar.setTag(R.id.my_game_progress, app);
        app.setProgressBar(progressBar);
        ProgressBarUtils.initProgress(mContext, progressBar, progressBarText, app.getSoft_name(),
                app.getSoft_an_downurl(), Utils.getAppGameList(mContext));
        viewHolder.setImageRoundUrl(R.id.aty_my_game_img_icon, app.getSoft_img());
        viewHolder.setText(R.id.txt_game_name, app.getSoft_name()).setText(R.id.txt_volume, "" + app.getSoft_size())
                .setText(R.id.txt_number, "" + app.getSoft_hits()).setText(R.id.txt_game_explain, app.getSoft_desc());
        return viewHolder.getConvertView();
    }
}
