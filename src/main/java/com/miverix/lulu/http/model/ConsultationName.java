package com.miverix.lulu.http.model;

/**
 * One type of news: its number and its name.
 */
public class ConsultationName {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
