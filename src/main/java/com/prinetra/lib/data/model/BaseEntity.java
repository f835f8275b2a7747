package com.prinetra.lib.data.model;

import java.io.Serializable;

/**
 * Base of the parsed server entities: the entity's int id.
 */
public class BaseEntity implements Serializable {

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
