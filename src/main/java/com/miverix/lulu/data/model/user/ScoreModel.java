/*
 * Holds one change to a member's score: the amount, its description and when it happened. Jackson
 * reads it from JSON, and the fields are @Column fields of the Model base class; the class has
 * getters only.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import java.io.Serializable;

/**
 * One score change of GetMemberScoreDetail.
 */
public class ScoreModel extends Model implements Serializable {

    /**
     * score is a long, so the amount arrives as a whole number.
     */
    @Column
    @JsonProperty("score")
    long score;

    @Column
    @JsonProperty("description")
    String description;

    /**
     * created stays the server's string and is not parsed into a date here.
     */
    @Column
    @JsonProperty("created")
    String created;

    public long getScore() {
        return score;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated() {
        return created;
    }
}
