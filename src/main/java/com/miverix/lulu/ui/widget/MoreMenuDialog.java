package com.miverix.lulu.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Version C's "more" menu of the guild list: search guilds, create a guild. A tap closes it and
 * goes to the listener.
 */
public class MoreMenuDialog extends Dialog {

    public MoreMenuDialog(Activity activity, final AdapterView.OnItemClickListener listener) {
        super(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"搜索公会", "创建公会"}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        setContentView(list);
    }
}
