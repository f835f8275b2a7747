package com.miverix.lulu.ui.base;

import android.widget.Toast;

/**
 * Shows a message as a toast, on the thread that runs it (the UI thread).
 */
class ToastRunnable implements Runnable {

    private final BaseActivity activity;
    private final String message;

    ToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
