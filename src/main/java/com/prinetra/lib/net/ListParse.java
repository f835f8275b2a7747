package com.prinetra.lib.net;

/**
 * A list reply as read: its rows (of the type the handler names) and the address of the
 * following page.
 */
public class ListParse<A> {

    private final A data;
    private final String nextUrl;

    public ListParse(A data, String nextUrl) {
        this.data = data;
        this.nextUrl = nextUrl;
    }

    public A getData() {
        return data;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
