package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.HttpResponseHandler;

/**
 * A guild screen's callback that reads the reply as a DbQuery: onSuccess for errorCode 0, else
 * onError with the reply's code and message; a request without reply ends in onError(-1, ...).
 */
abstract class ResponseDelegate extends HttpResponseHandler {

    private boolean replied;

    protected abstract void onSuccess(DbQuery dbQuery);

    public void onError(int code, String message) {
    }

    @Override
    protected void onSuccess(String jsonData) {
        replied = true;
        DbQuery dbQuery;
        try {
            dbQuery = new DbQuery(jsonData);
        } catch (RuntimeException e) {
            onError(-1, e.getMessage());
            return;
        }
        if (dbQuery.isSuccess()) {
            onSuccess(dbQuery);
        } else {
            String code = dbQuery.getStatusCode();
            onError(code == null ? -1 : Integer.parseInt(code), dbQuery.getErrorMessage());
        }
    }

    @Override
    public void onFinish() {
        if (!replied) {
            onError(-1, "网络连接失败");
        }
        replied = false;
    }
}
