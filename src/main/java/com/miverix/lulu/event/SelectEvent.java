package com.miverix.lulu.event;

import java.util.List;

/**
 * Carries the items picked in a picker (images for a new circle post).
 */
public class SelectEvent<T> {

    List<T> list;

    public SelectEvent(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
