package com.miverix.lulu.http.model;

import java.io.Serializable;

/**
 * A voucher of the member's card package: its name, value (price), state (status 1: not used) and
 * until when it holds (end_time, in seconds); edit_time is when it was given.
 */
public class CashBean implements Serializable {

    private String name;
    private long price;
    private int status;
    private long end_time;
    private long edit_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(long edit_time) {
        this.edit_time = edit_time;
    }
}
