/*
 * A two-item popup menu ("invite members", "remove members") built on a plain ListView and placed
 * at the top right, just below the given bar. A tapped item first dismisses the dialog, then goes
 * to the caller's listener with the same position and id.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Version C's admin menu of a member list, under the title bar on the right: invite members,
 * remove members. A tap closes it and goes to the listener.
 */
public class MemberMoreDialog extends Dialog {

    private final ListView list;
    private final ViewGroup topBar;

    public MemberMoreDialog(Context context, ViewGroup topBar) {
        super(context);
        this.topBar = topBar;
        list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                new String[]{"邀请成员", "移除成员"}));
        setContentView(list);
    }

    public void setOnMenuItemClickListener(final AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu closes before the caller's listener runs; position 0 is invite and 1 is
                // remove.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.END;
        // The bar's height is read each time the menu is shown, so the bar must already be laid
        // out: before layout getHeight() is 0 and the menu sits at the very top.
        params.y = topBar.getHeight();
        getWindow().setAttributes(params);
        super.show();
    }
}
