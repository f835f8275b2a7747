/*
 * Outer envelope pairing a status and message with a nested BaseListData payload.
 */
package com.miverix.lulu.data.model.base;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BaseListEntry<T> implements Serializable {

    @JsonProperty("status")
    private int mStatus;

    @JsonProperty("message")
    private String mMessage;

    @JsonProperty("data")
    private BaseListData<T> mData;

    public BaseListEntry() {

    }

    public BaseListData getBaseListData(){
        return mData;
    }

    /**
     * Fails only on a negative status, so 0 and positive values pass. The nested BaseListData
     * error code is not examined here.
     */
    public void throwIfException() {
        if (mStatus < 0) {
            throw new RuntimeException(mMessage);
        }
    }
}
