/*
 * Turns an Action object into a Request for SimpleOperation and submits it through the
 * RequestManager given to init. postAction records the action's class under
 * SimpleOperation.BUNDLE_ACTION, then copies each field declared on that class into the request
 * under the field's name, so SimpleOperation can rebuild an equivalent action. init must run
 * before any post, since postRequest calls the stored manager. The two-argument postAction turns
 * the memory cache on.
 */
package com.obsadex.android.artemis.frame.action;

import android.util.Log;

import com.obsadex.android.artemis.frame.base.HermesLogger;
import com.obsadex.android.artemis.frame.base.Request;
import com.obsadex.android.artemis.frame.service.RequestManager;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Action执行类，该类是全局的
 */
public enum ActionHandler {
    INSTANCE,
    ActionHandler;

    /**
     * Set by init; each enum constant holds its own value.
     */
    private RequestManager requestManager;

    public void init(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public <Result extends Serializable> Request postAction(Action<Result> action,
            RequestManager.RequestListener listener) {
        return postAction(action, listener, true);
    }

    public <Result extends Serializable> Request postAction(Action<Result> action,
            RequestManager.RequestListener listener, boolean useCache) {
        // The request names SimpleOperation as the code that runs it; the action itself travels
        // only as its class plus field values.
        Request request = new Request(SimpleOperation.class);
        request.setMemoryCacheEnabled(useCache);
        request.put(SimpleOperation.BUNDLE_ACTION, action.getClass());

        Class<?> clazz = action.getClass();
        // getDeclaredFields returns the class's own fields, static ones included, but not
        // inherited fields, so values held in a superclass of the action are not copied.
        Field[] fields = clazz.getDeclaredFields(); // 根据Class对象获得属性
        for (Field field : fields) {
            try {
                // setAccessible lets private fields be read; a field that still refuses access is
                // skipped by the empty catch.
                field.setAccessible(true);
                putValue(request, field.getName(), field.getType(), field.get(action));
            } catch (IllegalAccessException e) {
            }
        }

        // The request is returned after submission so the caller keeps a handle to it.
        postRequest(request, listener);
        return request;
    }

    public void postRequest(Request request, RequestManager.RequestListener listener) {
        requestManager.execute(request, listener);
    }

    /**
     * Stores one value by testing its declared type against a fixed order of branches; a null name
     * or value is dropped, and a type that matches no branch is skipped without notice.
     */
    private static void putValue(Request request, String name, Class<?> type, Object obj) {
        if (name == null || obj == null) {
            return;
        }
        Log.d("ActionHandler", type.toString() + "=" + obj.toString());
        // For an int field count holding 5, the field type is int.class and the value arrives
        // boxed, so this branch stores Integer 5 under "count".
        if (type.isAssignableFrom(int.class)) {
            request.put(name, (Integer) obj);
            HermesLogger.D.print("putValue int " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(boolean.class)) {
            request.put(name, (Boolean) obj);
            HermesLogger.D.print("putValue boolean " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(String.class)) {
            request.put(name, (String) obj);
            HermesLogger.D.print("putValue String " + name + "=" + obj.toString());
        } else if (Serializable.class.isAssignableFrom(obj.getClass())) {
            request.put(name, (Serializable) obj);
            HermesLogger.D.print("putValue Serializable " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(Date.class)) {
            // A Date is carried as milliseconds since the epoch.
            long time = ((Date) obj).getTime();
            request.put(name, time);
            HermesLogger.D.print("putValue Date " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(byte.class)) {
            request.put(name, (Byte) obj);
            HermesLogger.D.print("putValue Byte " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(float.class)) {
            request.put(name, (Float) obj);
            HermesLogger.D.print("putValue Float " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(short.class)) {
            request.put(name, (Short) obj);
            HermesLogger.D.print("putValue Short " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(double.class)) {
            request.put(name, (Double) obj);
            HermesLogger.D.print("putValue Double " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(long.class)) {
            request.put(name, (Long) obj);
            HermesLogger.D.print("putValue Long " + name + "=" + obj.toString());
        } else if (type.isEnum()) {
            // Only the ordinal is stored; for example, the third constant of an enum is stored as
            // 2.
            request.put(name, ((Enum<?>) obj).ordinal());
            HermesLogger.D.print("putValue Enum " + name + "=" + obj.toString());
        } else if (type.isAssignableFrom(char.class)) {
            request.put(name, (Character) obj);
            HermesLogger.D.print("putValue Character " + name + "=" + obj.toString());
        }
    }
}
