package com.miverix.lulu.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The layout a list screen gets when it names none: one vertical column of rows.
 */
class PushSwitch extends LinearLayoutManager {

    PushSwitch(Activity activity, Context context) {
        super(context, VERTICAL, false);
    }
}
