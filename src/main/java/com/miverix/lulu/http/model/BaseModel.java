package com.miverix.lulu.http.model;

/**
 * Base bean of the http models: the server's int id.
 */
public class BaseModel {

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
