/*
 * Rebuilds an Action from a Request and runs it. execute reads the class stored under
 * BUNDLE_ACTION, creates an instance, fills each declared field whose name is a key in the
 * request, calls execute, and puts a non-null result under BUNDLE_RESULT. Exceptions go first to
 * the static converter, if one is set; otherwise they are rethrown as ArtemisException,
 * ConnectionException or BizException. A missing action key, a failed instantiation, a handled
 * exception or a null result each yield an empty Bundle.
 */
package com.obsadex.android.artemis.frame.action;

import android.content.Context;
import android.os.Bundle;

import com.obsadex.android.artemis.common.Ln;
import com.obsadex.android.artemis.frame.base.Operation;
import com.obsadex.android.artemis.frame.base.Request;
import com.obsadex.android.artemis.frame.exception.ArtemisException;
import com.obsadex.android.artemis.frame.exception.BizException;
import com.obsadex.android.artemis.frame.exception.ConnectionException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Date;

public class SimpleOperation<Task extends Action<Result>, Result extends Serializable> implements
        Operation {

    public static final String BUNDLE_ACTION = "bundle-action";
    public static final String BUNDLE_RESULT = "bundle-result";
    /**
     * Logged when newInstance fails, as it does for an action with no no-argument constructor or a
     * non-static inner class.
     */
    private static final String ACTION_INSTANTIATION_ERROR = "实例化Action失败，请确认：1. Action具有匿名构造函数；2. Action作为内部类时声明为static.";

    /**
     * Static and shared by every operation; once set, it is consulted before the built-in
     * exception mapping.
     */
    private static ExceptionConverter sConverter;

    public static void setConverter(ExceptionConverter convert) {
        sConverter = convert;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle execute(Context context, Request request) throws ArtemisException {
        Bundle data = new Bundle();

        if (request.contains(BUNDLE_ACTION)) {
            Serializable actionClass = request.getSerializable(BUNDLE_ACTION);
            if (actionClass != null) {
                Task task = genTask(request, (Class<Task>) actionClass);
                if (task != null) {
                    Result result = null;
                    try {
                        result = task.execute();
                    } catch (Exception e) {
                        // When the converter reports the exception handled, result stays null and
                        // the Bundle is returned empty.
                        if (!handleException(e)) {
                            throw new ArtemisException(e);
                        }
                    }

                    if (result != null) {
                        data.putSerializable(BUNDLE_RESULT, result);
                    }
                }
            }
        }

        return data;
    }

    /**
     * 操作异常处理
     * 
     * @param e 出现的异常
     * @return true处理完异常，不需要外部再次处理该异常
     * @throws ArtemisException
     */
    private boolean handleException(Exception e) throws ArtemisException {
        // 是否已被外部处理了异常
        if (sConverter != null && sConverter.convert(e)) {
            return true;
        }

        // 内部处理异常
        if (e instanceof ArtemisException) {
            throw (ArtemisException) e;
        } else if (e instanceof ConnectionException) {
            throw (ConnectionException) e;
        } else if (e instanceof UndeclaredThrowableException) {
            // Proxies wrap checked exceptions in UndeclaredThrowableException, so the message of
            // the wrapped cause is used.
            throw new BizException(e.getCause().getMessage());
        } else {
            throw new BizException(e.getMessage());
        }
    }

    /**
     * On an instantiation or access failure it logs and returns what it has: null if construction
     * failed, or a partly filled task if a field set failed.
     */
    private Task genTask(Request request, Class<Task> actionClass) {
        Task task = null;
        try {
            task = actionClass.newInstance();
            Field[] fields = actionClass.getDeclaredFields();
            for (Field field : fields) {
                String name = field.getName();
                // Fields with no matching key keep the values the constructor gave them.
                if (request.contains(name)) {
                    field.setAccessible(true);
                    field.set(task, readValue(request, field.getType(), name));
                }
            }
        } catch (InstantiationException e) {
            Ln.e(e, ACTION_INSTANTIATION_ERROR);
        } catch (IllegalAccessException e) {
            Ln.e(e, ACTION_INSTANTIATION_ERROR);
        }
        return task;
    }

    /**
     * Reads a value for the field's declared type, testing types in a fixed order, and returns
     * null when no branch fits.
     */
    private static Object readValue(Request request, Class<?> type, String name) {
        Object o = null;
        if (type.isAssignableFrom(int.class)) {
            o = request.getInt(name);
        } else if (type.isAssignableFrom(String.class)) {
            o = request.getString(name);
        } else if (type.isAssignableFrom(boolean.class)) {
            o = request.getBoolean(name);
        } else if (type.isAssignableFrom(char.class)) {
            o = request.getChar(name);
        } else if (Serializable.class.isAssignableFrom(type)) {
            o = request.getSerializable(name);
        } else if (type.isAssignableFrom(Date.class)) {
            o = new Date(request.getLong(name));
        } else if (type.isAssignableFrom(byte.class)) {
            // The int is narrowed to a byte, for example 300 becomes 44.
            o = (byte) request.getInt(name);
        } else if (type.isAssignableFrom(float.class)) {
            o = request.getFloat(name);
        } else if (type.isAssignableFrom(short.class)) {
            o = request.getShort(name);
        } else if (type.isAssignableFrom(double.class)) {
            o = request.getDouble(name);
        } else if (type.isAssignableFrom(long.class)) {
            o = request.getLong(name);
        } else if (type.isEnum()) {
            Object[] enums = type.getEnumConstants();
            // The stored int is an index into the constants, so 2 selects the third constant; an
            // index out of range throws ArrayIndexOutOfBoundsException.
            o = enums[request.getInt(name)];
        }
        return o;
    }
}
