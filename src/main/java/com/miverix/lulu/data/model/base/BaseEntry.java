/*
 * Wraps a single-object reply decoded by Jackson: an error code and message, a data payload of
 * type T, a jurisdiction flag, a time and a power_codes string. isSuccess and throwIfException
 * both judge the reply by the error code alone.
 */
package com.miverix.lulu.data.model.base;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BaseEntry<T extends Serializable> implements Serializable {

    /**
     * Zero means success. If the JSON omits errorCode, the int stays 0 and the reply counts as
     * successful.
     */
    @JsonProperty("errorCode")
    int mErrorCode;
    @JsonProperty("errorMessge")
    String mErrorMessge;
    @JsonProperty("data")
    T mdata;
    @JsonProperty("jurisdiction")
    boolean jurisdiction;
    @JsonProperty("time")
    long time;
    @JsonProperty("power_codes")
    String power_codes;


    public boolean isSuccess() {
        return mErrorCode == 0;
    }

    /**
     * Throws an unchecked RuntimeException carrying the server message. That message is null when
     * errorMessge was absent.
     */
    public void throwIfException() {
        if (!isSuccess()) {
            throw new RuntimeException(mErrorMessge);
        }
    }

    public T getMdata() {
        return mdata;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessge() {
        return mErrorMessge;
    }

    public boolean isJurisdiction() {
        return jurisdiction;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPower_codes() {
        return power_codes;
    }

    public void setPower_codes(String power_codes) {
        this.power_codes = power_codes;
    }
}
