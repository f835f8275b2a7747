package com.prinetra.lib.widget.timepicker;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The old screens' date picker: the platform's date picker dialog, opened on the given day.
 */
public class ZDatePickerDialog {

    public static void show(Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        new DatePickerDialog(context, listener, year, month, day).show();
    }
}
