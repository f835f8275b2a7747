package com.yl.imsdk.client.listener;

/**
 * 回调接口
 */
public interface ICallBack {

    /**
     * 成功
     */
    public void onSuccess(String code);

    /**
     * 失败
     */
    public void onError(int msgid, String msg);

    /**
     * 进度
     */
    public void onProgress(int progress, String extraMsg);
}
