package com.miverix.lulu.ui.dialog.welfare;

import android.app.Activity;
import android.content.Intent;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to a score exchange: the dialog closes with RESULT_OK, or on a refusal with
 * RESULT_CANCELED and the server's message under EXTRA_ERROR_MSG.
 */
class ExchangeCallback implements ResponseListener {

    private final DialogNeedScoreActivity activity;

    ExchangeCallback(DialogNeedScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showError(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        activity.setResult(DialogNeedScoreActivity.RESULT_CANCELED,
                new Intent().putExtra(DialogNeedScoreActivity.EXTRA_ERROR_MSG, message));
        activity.finish();
    }
}
