/*
 * Binds installed apps to item_application_info rows and keeps the ticked ones in its own list.
 * Each click on a box adds or removes its app and posts an AppSelectEvent with the new count.
 */
package com.miverix.lulu.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.AppInstalledBean;
import com.miverix.lulu.ui.event.AppSelectEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps installed on the device, one row each with a check box; each tick or untick posts how
 * many are picked.
 */
public class InstalledAppAdapter extends BaseItemAdapter<AppInstalledBean> {

    /**
     * Membership is tested with contains and remove, so it follows AppInstalledBean's equals;
     * getSelected hands out this live list.
     */
    private final List<AppInstalledBean> selected = new ArrayList<AppInstalledBean>();

    public InstalledAppAdapter(Context context, List<AppInstalledBean> apps) {
        super(context, R.layout.item_application_info, apps);
    }

    public List<AppInstalledBean> getSelected() {
        return selected;
    }

    @Override
    protected void convert(ItemViewHolder holder, final AppInstalledBean app) {
        ((ImageView) holder.getView(R.id.app_icon)).setImageDrawable(app.getAppIcon());
        ((TextView) holder.getView(R.id.tv_app_label)).setText(app.getAppLabel());
        ((TextView) holder.getView(R.id.tv_pkgName)).setText(app.getPkgName());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        // Reused rows carry the box state of the app shown before, so it is set from the selection
        // on every bind.
        checkBox.setChecked(selected.contains(app));
        // A click listener, unlike a checked-change one, is not fired by the setChecked above, so
        // restoring state leaves the selection alone. Each bind replaces the old listener, so a
        // reused box reports for the app it now shows.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    selected.add(app);
                } else {
                    selected.remove(app);
                }
                EventBus.getDefault().post(new AppSelectEvent(selected.size()));
            }
        });
    }
}
