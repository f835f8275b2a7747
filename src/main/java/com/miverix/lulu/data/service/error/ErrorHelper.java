/*
 * Turns a request callback's error message into one of four numeric codes. It does this by exact
 * match against three fixed messages, and any other message yields ALERT_MSG.
 */
package com.miverix.lulu.data.service.error;

import com.obsadex.android.artemis.frame.action.RequestCallback;

/**
 * 错误消息转化为错误代码
 */
public class ErrorHelper {
    public static final int ALERT_MSG = 10000;
    public static final int CONNECTION = 10001;
    public static final int DATA_ERROR = 10002;
    public static final int CUSTOM = 10003;

    /**
     * Matching is exact, so a message that differs even in its full-width punctuation falls to
     * ALERT_MSG. A null message throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public static int getCode(RequestCallback.ErrorType error) {
        int code;
        switch (error.getMessage()) {
            case "网络连接失败，请重试":
                code = CONNECTION;
                break;
            case "服务端响应数据无法解析，请重试":
                code = DATA_ERROR;
                break;
            case "获取数据失败，请重试":
                code = CUSTOM;
                break;
            default:
                code = ALERT_MSG;
                break;
        }
        return code;
    }
}
