package com.miverix.lulu.bean;

/**
 * A reply of the old API as the list screens read it: whether the call succeeded, what it
 * returned (obj) and the address of the next page (next_url, empty on the last one).
 */
public class BaseResp<A> {

    public boolean ok;
    public String message;
    public A obj;
    public String next_url;

    public boolean success() {
        return ok;
    }
}
