/*
 * Holds an id plus a string Key and Value, with constructors for none, the id alone, or all three.
 */
package com.prinetra.im.db.entity;

public class KeyValueEntity {

    private Long id;
    /**
     * Key and Value start with capitals, so getKey and getValue read them directly; both stay null
     * until set.
     */
    private String Key;
    private String Value;

    public KeyValueEntity() {
    }

    public KeyValueEntity(Long id) {
        this.id = id;
    }

    public KeyValueEntity(Long id, String Key, String Value) {
        this.id = id;
        this.Key = Key;
        this.Value = Value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

}
