/*
 * Serializable callback that receives either a result or an ErrorType. ErrorTypeEnum supplies
 * preset user messages for connection, parse and generic failures.
 */
package com.obsadex.android.artemis.frame.action;

import java.io.Serializable;

public interface RequestCallback<Result> extends Serializable {
    public void onSuccess(Result result);

    public void onFail(ErrorType error);

    public static interface ErrorType {
        public String getMessage();
    }

    public static enum ErrorTypeEnum implements ErrorType {
        CONNECTION("网络连接失败，请重试"),
        DATA_ERROR("服务端响应数据无法解析，请重试"),
        CUSTOM("获取数据失败，请重试");

        private String msg;

        private ErrorTypeEnum(String msg){
            this.msg = msg;
        }

        public String getMessage(){
            return this.msg;
        }

        /**
         * Changes the text on the shared enum constant, so every later reader of that constant
         * sees the new message.
         */
        public void setMessage(String msg) {
            this.msg = msg;
        }
    }
}
