/*
 * Wraps a list reply decoded by Jackson: an error code and message, the data list, a jurisdiction
 * flag, and three URL strings keyed refreshUrl, moreUrl and UpmoreUrl. It also holds a
 * server-reported total, a time and power_codes. As in BaseEntry, success is judged by the error
 * code alone, and BaseListEntry nests one of these as its data.
 */
package com.miverix.lulu.data.model.base;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class BaseListData<T> implements Serializable {

    /**
     * 0 means success. A missing errorCode key leaves it 0, which isSuccess treats as success.
     */
    @JsonProperty("errorCode")
    int mErrorCode;

    @JsonProperty("errorMessge")
    String mErrorMessge;

    @JsonProperty("data")
    private List<T> mList;

    @JsonProperty("jurisdiction")
    boolean jurisdiction;

    @JsonProperty("refreshUrl")
    String refreshUrl;

    @JsonProperty("moreUrl")
    String moreUrl;

    /**
     * The JSON key is "UpmoreUrl" with a capital U, and the annotation must match it exactly.
     */
    @JsonProperty("UpmoreUrl")
    String UpmoreUrl;

    /**
     * Server-reported total, kept independently of how many items mList holds.
     */
    @JsonProperty("total")
    int total;

    @JsonProperty("time")
    long time;
    @JsonProperty("power_codes")
    String power_codes;

    public boolean isJurisdiction() {
        return jurisdiction;
    }

    public boolean isSuccess() {
        return mErrorCode == 0;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        this.mList = list;
    }

    /**
     * Counts the items actually in mList, not the total field. For example, a page of 20 items
     * from a total of 135 gives 20 here and 135 from getTotal. Throws NullPointerException when no
     * data list was set.
     */
    public int getTotalCount() {
        return mList.size();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public String getErrorMessge() {
        return mErrorMessge;
    }

    public void setErrorMessge(String mErrorMessge) {
        this.mErrorMessge = mErrorMessge;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    public void throwIfException() {
        if (!isSuccess()) {
            throw new RuntimeException(mErrorMessge);
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getUpmoreUrl() {
        return UpmoreUrl;
    }

    public void setUpmoreUrl(String upmoreUrl) {
        UpmoreUrl = upmoreUrl;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPower_codes() {
        return power_codes;
    }

    public void setPower_codes(String power_codes) {
        this.power_codes = power_codes;
    }
}
