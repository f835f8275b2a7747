/*
 * Holds one score change as three fields with getters and setters and no logic.
 */
package com.miverix.lulu.http.model;

/**
 * One change of the member's score: how much, what for, and when.
 */
public class ScoreDetail {

    private long score;
    private String description;
    /**
     * A String, and nothing in this class parses it into a time.
     */
    private String created;

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
