/*
 * Holds one FAQ entry's title and link, read from JSON by Jackson and marked with @Column for the
 * Model base class; it has no getters.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import java.io.Serializable;

/**
 * One FAQ entry of GetFAQurlList.
 */
public class FaqModel extends Model implements Serializable {

    @Column
    @JsonProperty("title")
    String title;

    @Column
    @JsonProperty("url")
    String url;
}
