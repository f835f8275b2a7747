/*
 * Maps Retrofit failures to the exception the caller receives. Network failures become a
 * ConnectException with a fixed retry message, and all other kinds become a BizException that
 * wraps the original error.
 */
package com.miverix.lulu.data.service.error;

import android.util.Log;

import com.obsadex.android.artemis.frame.exception.BizException;

import java.net.ConnectException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class BasicErrorHandler implements ErrorHandler {
    @Override
    public Throwable handleError(RetrofitError err) {
        switch (err.getKind()) {
            case NETWORK:
                return new ConnectException("网络连接错误请重试");
            // There is no break here: after logging the unparsed body at debug level, this case
            // falls through and also returns a BizException.
            case CONVERSION:
                Object result = err.getBody();
                Log.d("result:%s", result == null ? "null" : result.toString());
            default:
                return new BizException(err);
        }
    }
}
