package com.miverix.lulu.data.model;


/**
 * One entry of a search history.
 */
public class SearchKeyModel {

    String search_key;

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }
}
