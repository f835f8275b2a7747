/*
 * Holds one search category read from JSON, its id and its display name, both as @Column fields
 * through Model.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class SearchTypeModel extends Model implements Serializable{

    /**
     * The JSON key "id" fills search_type, which is a String, so a numeric id from the server is
     * kept as text.
     */
    @JsonProperty("id")
    @Column
    String search_type;

    @JsonProperty("type_name")
    @Column
    String type_name;

    public String getSearch_type()
    {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getType_name()
    {
        return type_name;
    }

    public void setType_name(String type_name)
    {
        this.type_name = type_name;
    }
}
