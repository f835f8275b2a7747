package com.miverix.lulu.ui.widget.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The notes of a new version, one line each, in the update prompt.
 */
class MyTipsContentAdapter extends ArrayAdapter<String> {

    MyTipsContentAdapter(Context context, List<String> lines) {
        super(context, android.R.layout.simple_list_item_1, lines);
    }
}
