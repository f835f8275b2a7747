package com.miverix.lulu.entities;

/**
 * A search word kept in the "search_history" table, by search type.
 */
public class SearchHistory {

    private int id;
    private String name;
    private int typeid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
