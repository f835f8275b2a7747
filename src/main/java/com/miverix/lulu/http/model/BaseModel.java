package com.miverix.lulu.http.model;

import java.io.Serializable;

/**
 * Base bean of the http models: the server's int id. Screens hand the beans on in intents.
 */
public class BaseModel implements Serializable {

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
