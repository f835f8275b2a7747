package com.miverix.lulu.ui.activity;

import android.widget.Toast;

import com.obsadex.android.artemis.frame.action.RequestCallback;

/**
 * Shows the test login's reply, or why it failed.
 */
class TestCallback implements RequestCallback<String> {

    private final transient TestActivity activity;

    TestCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String reply) {
        Toast.makeText(activity, reply, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFail(ErrorType error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
