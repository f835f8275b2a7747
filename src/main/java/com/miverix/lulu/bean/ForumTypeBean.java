package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A forum section a post can be filed under.
 */
public class ForumTypeBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
