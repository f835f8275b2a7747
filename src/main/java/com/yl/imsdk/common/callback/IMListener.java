/*
 * Callback for an asynchronous result: success carrying a value, failure, or timeout.
 */
package com.yl.imsdk.common.callback;

public interface IMListener<T> {
    public void onSuccess(T t);

    public void onFaild();

    public void onTimeout();
}
