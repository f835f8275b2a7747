package com.prinetra.lib.net;

/**
 * Callback of an old-API request: each screen overrides the steps it handles.
 */
public interface ResponseListener {

    default void onPreExecute(DbQuery dbQuery) {
    }

    default void onStart(DbQuery dbQuery) {
    }

    /** A reply kept from an earlier call, handed over before the new one arrives. */
    default void onCache(DbQuery dbQuery) {
    }

    default void onSuccess(DbQuery dbQuery) {
    }

    /** No reply: the connection failed. */
    default void onError(int code, String message) {
    }

    /** A reply whose errorCode is not 0. */
    default void onError(int code, String message, DbQuery dbQuery) {
        onFailure(code, message, dbQuery);
    }

    default void onFailure(int code, String message, DbQuery dbQuery) {
    }

}
