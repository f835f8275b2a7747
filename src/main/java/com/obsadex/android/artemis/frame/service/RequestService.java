/*
 * process queues each request on a fixed pool, builds its Operation through getOperationForType,
 * runs it and turns the returned Bundle or the thrown exception into a result code for the
 * Callback. Subclasses may change the pool size and how operations are made.
 */
package com.obsadex.android.artemis.frame.service;

import android.content.Context;
import android.os.Bundle;

import com.obsadex.android.artemis.frame.base.Operation;
import com.obsadex.android.artemis.frame.base.Request;
import com.obsadex.android.artemis.frame.exception.ConnectionException;
import com.obsadex.android.artemis.frame.exception.CustomRequestException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the Operation of each Request on its worker threads and reports the outcome: a result
 * Bundle, a connection error, a custom error (with the exception's Bundle) or a data error.
 */
public abstract class RequestService {

    public static final int RESULT_OK = 0;
    public static final int RESULT_CONNECTION_ERROR = 1;
    public static final int RESULT_DATA_ERROR = 2;
    public static final int RESULT_CUSTOM_ERROR = 3;

    /** Receives the outcome of one request, on the worker thread. */
    public interface Callback {
        void onResult(Request request, int resultCode, int statusCode, Bundle data);
    }

    /**
     * This initializer runs during RequestService's constructor, before a subclass's own fields
     * are set, so an override of getMaximumNumberOfThreads must not rely on them.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(getMaximumNumberOfThreads());

    protected int getMaximumNumberOfThreads() {
        return 3;
    }

    protected Operation getOperationForType(Class<? extends Operation> type) throws Exception {
        // By default a new Operation per request, which needs a public no-argument constructor; a
        // failure here is caught below and counts as a data error.
        return type.newInstance();
    }

    public void process(final Context context, final Request request, final Callback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle result = getOperationForType(request.getOperationClass()).execute(context, request);
                    // A null result is replaced with an empty Bundle, so RESULT_OK never carries
                    // null data; the status code is 0 unless there was a connection error.
                    callback.onResult(request, RESULT_OK, 0, result != null ? result : new Bundle());
                } catch (ConnectionException e) {
                    callback.onResult(request, RESULT_CONNECTION_ERROR, e.getStatusCode(), null);
                } catch (CustomRequestException e) {
                    callback.onResult(request, RESULT_CUSTOM_ERROR, 0, e.onRequestException(request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(request, RESULT_DATA_ERROR, 0, null);
                }
            }
        });
    }
}
