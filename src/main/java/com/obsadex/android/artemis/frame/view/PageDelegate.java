/*
 * Links posted actions to their callbacks for one page and keeps that link across pause, rotation
 * and process restore. postAction stores each returned Request with its callback in an LRU cache;
 * the RequestListener methods look the request up, drop it and call onSuccess or onFail. Pausing
 * detaches the delegate from the RequestManager, and resuming reattaches it for requests still
 * running and replays the rest. On save, requests are written as parcelables and callbacks as
 * their classes, which are re-instantiated on restore.
 */
package com.obsadex.android.artemis.frame.view;

import android.os.Bundle;
import android.support.v4.util.LruCache;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.ActionHandler;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.base.Request;
import com.obsadex.android.artemis.frame.data.RestoreUtil;
import com.obsadex.android.artemis.frame.exception.CustomRequestException;
import com.obsadex.android.artemis.frame.service.RequestManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unchecked")
public class PageDelegate implements RequestManager.RequestListener {

    private static final String SAVED_STATE_REQUEST_LIST = "savedStateRequestList";
    private static final String SAVED_STATE_REQUEST_CALLBACK_LIST = "savedStateRequestCallbackList";
    /**
     * Read once when each delegate builds its cache, so changing it affects only delegates created
     * afterwards.
     */
    public static int sRequestCacheSize = 10;
    private static final AtomicInteger LOADER_COUNTER = new AtomicInteger();

    private Object host;

    /**
     * Lookups rely on Request equality between what ActionHandler returned and what the
     * RequestManager reports, also after a parcel round trip. With the default size of 10, an
     * eleventh pending action evicts the least recently used entry, whose result then finds no
     * callback.
     */
    protected LruCache<Request, RequestCallback> mRequestCache = new LruCache<>(sRequestCacheSize);

    public PageDelegate(Object host) {
        this.host = host;
    }

    public static void setDefaultRequestCacheSize(int size) {
        sRequestCacheSize = size;
    }

    protected int getRequestCacheSize() {
        return sRequestCacheSize;
    }

    public Object getHost() {
        return host;
    }

    public void onCreate(Bundle savedInstanceState) {
        RestoreUtil.loadState(savedInstanceState, host);
        onLoadRequestCache(savedInstanceState);
    }

    private void onLoadRequestCache(Bundle savedInstanceState) {
        // Clearing first means a create always starts from the saved bundle alone, never from
        // earlier in-memory entries.
        mRequestCache.evictAll();
        if (savedInstanceState != null) {
            List<Request> requestList = savedInstanceState.getParcelableArrayList(SAVED_STATE_REQUEST_LIST);
            try {
                List<RequestCallback> callbackList = loadRequestCallbackList(savedInstanceState);
                // Requests and callbacks are paired by position, so nothing is restored unless
                // both lists exist and have equal length.
                if (requestList != null && callbackList != null && requestList.size() == callbackList.size()) {
                    for (int i = 0, size = requestList.size(); i < size; i++) {
                        mRequestCache.put(requestList.get(i), callbackList.get(i));
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    private void onSaveRequestCache(Bundle outState) {
        ArrayList<Request> requests = new ArrayList<Request>();
        List<RequestCallback> callbackList = new ArrayList<RequestCallback>();
        // The snapshot is ordered from least to most recently used, and both lists are filled in
        // one pass so their indices line up for restore.
        LinkedHashMap<Request, RequestCallback> data = (LinkedHashMap<Request, RequestCallback>) mRequestCache.snapshot();
        Set<Map.Entry<Request, RequestCallback>> entries = data.entrySet();
        for (Map.Entry<Request, RequestCallback> entry : entries) {
            requests.add(entry.getKey());
            callbackList.add(entry.getValue());
        }
        outState.putParcelableArrayList(SAVED_STATE_REQUEST_LIST, requests);
        saveRequestCallbackClazz(outState, callbackList);
    }

    /**
     * Only callback classes are stored, not instances; null callbacks are skipped.
     */
    private void saveRequestCallbackClazz(Bundle outState, List<RequestCallback> callbackList) {
        if (callbackList != null) {
            ArrayList<Class<? extends RequestCallback>> clazz = new ArrayList<Class<? extends RequestCallback>>(callbackList.size());
            for (RequestCallback callback : callbackList) {
                if (callback != null) {
                    clazz.add(callback.getClass());
                }
            }
            outState.putSerializable(SAVED_STATE_REQUEST_CALLBACK_LIST, clazz);
        }
    }

    /**
     * Each callback is rebuilt through its class's no-argument constructor, so a class without an
     * accessible one throws, which onLoadRequestCache catches, leaving the cache empty; fields of
     * the original callback are not carried over.
     */
    private ArrayList<RequestCallback> loadRequestCallbackList(Bundle savedInstanceState) throws IllegalAccessException, InstantiationException {
        ArrayList<RequestCallback> callbacks;
        if (savedInstanceState == null) {
            callbacks = new ArrayList<>();
        } else {
            callbacks = new ArrayList<>();
            ArrayList<Class<? extends RequestCallback>> clazz = (ArrayList<Class<? extends RequestCallback>>) savedInstanceState.getSerializable(SAVED_STATE_REQUEST_CALLBACK_LIST);
            for (Class<? extends RequestCallback> aClass : clazz) {
                callbacks.add((aClass.newInstance()));
            }
        }
        return callbacks;
    }

    /**
     * 生成LoaderId(全局)
     */
    public static int generateLoaderId() {
        // Starts at 1 and is shared process-wide, so ids from different pages never collide.
        return LOADER_COUNTER.addAndGet(1);
    }

    public void onStart() {
        EventBus.getDefault().register(host);
    }

    public void onResume() {
        // The snapshot is a copy, so entries can be removed from the live cache while iterating.
        Map<Request, RequestCallback> snapshot = mRequestCache.snapshot();
        Set<Map.Entry<Request, RequestCallback>> entries = snapshot.entrySet();
        RequestManager requestManager = getRequestManager();
        for (Iterator<Map.Entry<Request, RequestCallback>> iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry<Request, RequestCallback> entry = iterator.next();
            Request request = entry.getKey();
            if (requestManager.isRequestInProgress(request)) {
                requestManager.addRequestListener(this, request);
            } else {
                // A request no longer in progress is handed to callListenerWithCachedData and then
                // dropped, so a later onResume does not see it again.
                requestManager.callListenerWithCachedData(this, request);
                mRequestCache.remove(request);
            }
        }
    }


    public void onPause() {
        // With an empty cache this delegate has no entries waiting, so the RequestManager is left
        // untouched.
        if (mRequestCache.size() > 0) {
            getRequestManager().removeRequestListener(this);
        }
    }

    public void onSave(Bundle outState) {
        RestoreUtil.saveState(outState, host);
        onSaveRequestCache(outState);
    }

    public void onStop() {
        EventBus.getDefault().unregister(host);
    }

    public <Result extends Serializable> void postAction(final Action<Result> action, final RequestCallback<Result> callback) {
        Request request = ActionHandler.INSTANCE.postAction(action, this);
        mRequestCache.put(request, callback);
    }

    protected RequestManager getRequestManager() {
        return ActionHandler.INSTANCE.getRequestManager();
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // The entry is removed whether or not a callback was found; resultData must not be null,
        // and without a bundle-result entry the callback receives null.
        RequestCallback callback = mRequestCache.get(request);
        mRequestCache.remove(request);
        if (callback != null) {
            if (resultData.containsKey("bundle-result")) {
                callback.onSuccess(resultData.getSerializable("bundle-result"));
            } else {
                callback.onSuccess(null);
            }
        }
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        RequestCallback callback = mRequestCache.get(request);
        mRequestCache.remove(request);
        if (callback != null) {
            callback.onFail(RequestCallback.ErrorTypeEnum.CONNECTION);
        }
    }

    @Override
    public void onRequestDataError(Request request) {
        RequestCallback callback = mRequestCache.get(request);
        mRequestCache.remove(request);
        if (callback != null) {
            callback.onFail(RequestCallback.ErrorTypeEnum.DATA_ERROR);
        }
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        final RequestCallback callback = mRequestCache.get(request);
        if (callback != null) {
            // The handleCustomError hook picks the error type first; when it returns null the
            // message-based type is used, which always asks for removal. A hook type whose
            // mustRemoveRequestFromCache is false keeps the request cached, so the next onResume
            // checks it again.
            CustomErrorType type = handleCustomError(request, resultData, resultData.getString("message"), getCustomExceptionClazz(resultData));
            if (type == null) {
                type = getMessageErrorType(resultData);
            }
            if (type.mustRemoveRequestFromCache()) {
                mRequestCache.remove(request);
            }
            callback.onFail(type);
        } else {
            // Without a callback the request is dropped regardless of error type.
            mRequestCache.remove(request);
        }
    }

    private Class<? extends CustomRequestException> getCustomExceptionClazz(Bundle resultData) {
        return (resultData.containsKey("exception")) ? (Class<? extends CustomRequestException>) resultData.getSerializable("exception") : null;
    }

    private CustomErrorType getMessageErrorType(Bundle resultData) {
        // Falls back to the CUSTOM enum's message when the bundle or its message entry is missing.
        boolean hasMessage = (resultData == null || !resultData.containsKey("message")) ? false : true;
        final String message = (hasMessage) ? resultData.getString("message") : RequestCallback.ErrorTypeEnum.CUSTOM.getMessage();
        return new CustomErrorType() {
            @Override
            public boolean mustRemoveRequestFromCache() {
                return true;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    /**
     * Override point for subclasses; the default null selects the message-based error type.
     */
    protected CustomErrorType handleCustomError(Request request, Bundle resultData, String message, Class<? extends CustomRequestException> exception) {
        return null;
    }

    /**
     * An error type that also decides whether its request stays in the cache after onFail.
     */
    public interface CustomErrorType extends RequestCallback.ErrorType {
        boolean mustRemoveRequestFromCache();
    }
}
