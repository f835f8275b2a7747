/*
 * Holds one award as five plain fields with matching getters and setters and no logic. Being
 * Serializable, it can be written out whole by Java serialization.
 */
package com.miverix.lulu.http.model;

import java.io.Serializable;

/**
 * A prize the user has won: its name, how to use it, and until when (end_time, in seconds).
 */
public class AwardBean implements Serializable {

    private String name;
    /**
     * A long, so it stays 0 on a new bean until set.
     */
    private long end_time;
    private String content;
    private String use_method;
    private String notice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUse_method() {
        return use_method;
    }

    public void setUse_method(String use_method) {
        this.use_method = use_method;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
