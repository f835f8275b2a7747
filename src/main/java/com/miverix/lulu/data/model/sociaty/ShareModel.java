/*
 * Carries the four parts of a share card (title, body text, link and image), which Jackson reads
 * from JSON keys of the same names. Nothing is checked or converted, and the fields are reached
 * only through getters.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Share card of SociatyShare.
 */
public class ShareModel implements Serializable {

    @JsonProperty("title")
    String title;

    @JsonProperty("content")
    String content;

    @JsonProperty("url")
    String url;

    @JsonProperty("img")
    String img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
