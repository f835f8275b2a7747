/*
 * execute registers a request in mInProgress and hands it to RequestService.process; a later call
 * for an equal request only adds its listener. The service's worker-thread callback is posted to
 * the main looper, where deliver removes the entry, keeps the outcome if memory cache is on and no
 * listener remains, and calls notify for each listener, which picks the callback by result code.
 * One lock, mInProgress, guards both maps.
 */
package com.obsadex.android.artemis.frame.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obsadex.android.artemis.frame.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands requests to its RequestService and delivers each outcome to the request's listeners on
 * the main thread. A request with memory cache enabled that finishes while no listener is attached
 * (its page is paused) keeps its outcome, which callListenerWithCachedData delivers later.
 */
public class RequestManager {

    /**
     * Each listener of a run gets exactly one of these four calls, on the main thread, chosen by
     * the result code in notify.
     */
    public interface RequestListener {
        void onRequestFinished(Request request, Bundle resultData);

        void onRequestConnectionError(Request request, int statusCode);

        void onRequestDataError(Request request);

        void onRequestCustomError(Request request, Bundle resultData);
    }

    /**
     * The result code, status code and data of one finished run, held together so the same call
     * can be replayed to a later listener.
     */
    private static final class Outcome {
        final int resultCode;
        final int statusCode;
        final Bundle data;

        Outcome(int resultCode, int statusCode, Bundle data) {
            this.resultCode = resultCode;
            this.statusCode = statusCode;
            this.data = data;
        }
    }

    private final Context mContext;
    private final RequestService mService;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A request is in progress exactly while it is a key here; the value is the listeners to
     * notify, possibly empty. Requests match as map keys, so equal requests share one run.
     */
    private final Map<Request, Set<RequestListener>> mInProgress = new HashMap<Request, Set<RequestListener>>();
    private final Map<Request, Outcome> mMemoryCache = new HashMap<Request, Outcome>();

    protected RequestManager(Context context, Class<? extends RequestService> serviceClass) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            mService = serviceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(serviceClass + " needs a public no-argument constructor", e);
        }
    }

    public void execute(final Request request, RequestListener listener) {
        synchronized (mInProgress) {
            Set<RequestListener> listeners = mInProgress.get(request);
            if (listeners != null) {
                if (listener != null) {
                    listeners.add(listener);
                }
                return;
            }
            listeners = new HashSet<RequestListener>();
            if (listener != null) {
                listeners.add(listener);
            }
            mInProgress.put(request, listeners);
        }
        mService.process(mContext, request, new RequestService.Callback() {
            @Override
            public void onResult(final Request req, final int resultCode, final int statusCode, final Bundle data) {
                // Posting to the main looper's handler puts deliver, and so every listener call,
                // on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(req, new Outcome(resultCode, statusCode, data));
                    }
                });
            }
        });
    }

    private void deliver(Request request, Outcome outcome) {
        List<RequestListener> listeners;
        synchronized (mInProgress) {
            Set<RequestListener> set = mInProgress.remove(request);
            // The listeners are copied and the entry removed under the lock, then called outside
            // it, so a listener may call execute or removeRequestListener from its callback
            // without touching the set being iterated.
            listeners = set == null ? new ArrayList<RequestListener>() : new ArrayList<RequestListener>(set);
            // Caches only when nobody is attached: if any listener got the outcome here, nothing
            // is kept, so a later callListenerWithCachedData finds nothing.
            if (request.isMemoryCacheEnabled() && listeners.isEmpty()) {
                mMemoryCache.put(request, outcome);
            }
        }
        for (RequestListener listener : listeners) {
            notify(listener, request, outcome);
        }
    }

    private static void notify(RequestListener listener, Request request, Outcome outcome) {
        switch (outcome.resultCode) {
            case RequestService.RESULT_OK:
                listener.onRequestFinished(request, outcome.data);
                break;
            case RequestService.RESULT_CONNECTION_ERROR:
                listener.onRequestConnectionError(request, outcome.statusCode);
                break;
            case RequestService.RESULT_CUSTOM_ERROR:
                listener.onRequestCustomError(request, outcome.data);
                break;
            default:
                listener.onRequestDataError(request);
                break;
        }
    }

    public boolean isRequestInProgress(Request request) {
        synchronized (mInProgress) {
            return mInProgress.containsKey(request);
        }
    }

    public void addRequestListener(RequestListener listener, Request request) {
        synchronized (mInProgress) {
            Set<RequestListener> listeners = mInProgress.get(request);
            if (listeners != null && listener != null) {
                listeners.add(listener);
            }
        }
    }

    public void removeRequestListener(RequestListener listener) {
        synchronized (mInProgress) {
            // The listener is dropped from every running request; those requests stay in progress,
            // and their outcome can still be kept if this left them with no listeners.
            for (Set<RequestListener> listeners : mInProgress.values()) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Gives the listener the kept outcome of a finished request, if its request had memory cache
     * enabled; the kept outcome is then dropped.
     */
    public void callListenerWithCachedData(RequestListener listener, Request request) {
        Outcome outcome;
        synchronized (mInProgress) {
            // Removing rather than reading means each kept outcome is delivered at most once; a
            // second call for the same request finds nothing.
            outcome = mMemoryCache.remove(request);
        }
        if (outcome != null && listener != null) {
            notify(listener, request, outcome);
        }
    }
}
