package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A sort order offered in a list filter: its key and the text shown.
 */
public class Order implements Serializable {

    private int key;
    private String name;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
