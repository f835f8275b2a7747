/*
 * Wraps an AlertDialog.Builder behind chained setters. builder() must be called first, because it
 * creates the builder that every other method uses. Each button's listener runs with a null view.
 */
package com.yl.lib.widget.timepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.yl.lib.widget.timepicker.wheelview.WheelMain;

/**
 * A dialog around a view, with a cancel and a confirm button: builder().setView(v)
 * .setNegativeButton(..).setPositiveButton(..).show(). Either button closes it.
 */
public class MyAlertDialog {

    private final Context mContext;
    private AlertDialog.Builder mBuilder;

    public MyAlertDialog(Context context) {
        mContext = context;
    }

    public MyAlertDialog builder() {
        // Each call starts a new builder and drops whatever was set on the previous one.
        mBuilder = new AlertDialog.Builder(mContext);
        return this;
    }

    public MyAlertDialog setView(View view) {
        mBuilder.setView(view);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mBuilder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No View lies behind a dialog button, so the listener gets null.
                listener.onClick(null);
            }
        });
        return this;
    }

    /** The confirm button; wheelMain is the picker whose choice the listener reads. */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener, WheelMain wheelMain) {
        mBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(null);
            }
        });
        return this;
    }

    public void show() {
        // Creates and shows a dialog; calling it again shows another one from the same settings.
        mBuilder.show();
    }
}
