/*
 * Lists BoutiqueApp rows, each with a progress bar and label. Each bind passes the row's bar and
 * label to ProgressBarUtils.initProgress, together with the app's name, download URL and the
 * installed list. It also stores the bar on the BoutiqueApp, so code holding the model can reach
 * the bar that currently shows it.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.BoutiqueApp;
import com.miverix.lulu.tools.ProgressBarUtils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class EssenceAdapter extends BaseListAdapter<BoutiqueApp> {
    private ProgressListener progressListener;
    /**
     * Passed to ProgressBarUtils on each bind; replacing it affects only rows bound afterwards.
     */
    private List<String> installedList;

    public EssenceAdapter(Context context, List<BoutiqueApp> list, List<String> installedList) {
        super(context, list);
        this.installedList = installedList;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setInstalledList(List<String> installedList) {
        this.installedList = installedList;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_essence, position);
        TextView progressBarText = (TextView) viewHolder.getView(R.id.boutique_progress_text);
        ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.my_game_progress);
        // Indexed directly by the position argument.
        BoutiqueApp boutiqueApp = list.get(position);
        // Overwritten on every bind, so the model points at the bar of whichever row showed it
        // last.
        boutiqueApp.setProgressBar(progressBar);
        ProgressBarUtils.initProgress(mContext, progressBar, progressBarText, boutiqueApp.getSoft_name(), boutiqueApp.getSoft_an_downurl(), installedList, null);
        viewHolder.setImageRoundUrl(R.id.aty_my_game_img_icon, boutiqueApp.getSoft_img());
        // Size and hit count are joined to an empty string so that the text overload of setText
        // receives a String.
        viewHolder.setText(R.id.txt_game_name, boutiqueApp.getSoft_name()).setText(R.id.txt_volume, "" + boutiqueApp.getSoft_size()).setText(R.id.txt_number, "" + boutiqueApp.getSoft_hits()).setText(R.id.txt_game_explain, boutiqueApp.getSoft_desc());
        return viewHolder.getConvertView();
    }

    /**
     * Carries the app together with the bar and label that belong to its row.
     */
    public interface ProgressListener {
        void addDownload(BoutiqueApp boutiqueApp, ProgressBar progressBar, TextView progressBarText);
    }
}
