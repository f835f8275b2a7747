package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A forum section a post can be filed under: its type id and name.
 */
public class ForumTypeBean implements Serializable {

    private String typeid;
    private String name;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
