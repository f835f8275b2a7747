package com.prinetra.lib.data.model;

/**
 * Base of the parsed server entities: the entity's int id.
 */
public class BaseEntity {

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
