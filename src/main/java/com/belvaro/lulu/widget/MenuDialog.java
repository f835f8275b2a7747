package com.belvaro.lulu.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A dialog that lists menu items; a tap on one goes to the listener given with them.
 */
public class MenuDialog extends Dialog {

    public MenuDialog(Context context, String[] items, AdapterView.OnItemClickListener listener) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(listener);
        setContentView(list);
    }
}
