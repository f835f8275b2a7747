/*
 * Carries one hot word's name, which Jackson reads from the JSON key "name" and which is a @Column
 * of the Model base class; getName is its only accessor.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import java.io.Serializable;

/**
 * One hot word of GetHotWodrsList.
 */
public class HotWordModel extends Model implements Serializable {

    @Column
    @JsonProperty("name")
    String name;

    public String getName() {
        return name;
    }
}
