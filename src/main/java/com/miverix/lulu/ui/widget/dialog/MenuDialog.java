/*
 * A plain two-item list dialog ("add games", "delete games"). A tapped item dismisses the dialog,
 * then goes to the caller's listener, with position 0 for add and 1 for delete.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Version C's menu of a guild's games, opened from the title bar: add games, delete games.
 */
public class MenuDialog extends Dialog {

    private final ListView list;

    public MenuDialog(Context context, View anchor) {
        super(context);
        list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                new String[]{"添加游戏", "删除游戏"}));
        setContentView(list);
    }

    /**
     * Only one listener is kept, so a second call replaces the first; until a call is made, a tap
     * leaves the dialog open and does nothing.
     */
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
    }
}
