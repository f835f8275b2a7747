package com.miverix.lulu.ui.activity.guild;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.InterestGuildBean;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * A tapped guild (of a guild list or a guild search) opens its details (its id under "sociaty_id", as a long).
 */
class GuildListItemClickListener implements AdapterView.OnItemClickListener {

    private final Activity activity;

    GuildListItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof InterestGuildBean)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(GuildDetailsActivity.EXTRA_SOCIETY_ID, ((InterestGuildBean) item).getSociaty_id());
        ActivityLauncher.start(activity, GuildDetailsActivity.class, bundle);
    }
}
