/*
 * Carries two int score totals, score_get and score_use, with plain accessors and no table
 * mapping.
 */
package com.miverix.lulu.db.model;

public class ScoreInfo {

    private int score_get;
    private int score_use;

    public int getScore_use() {
        return score_use;
    }

    public void setScore_use(int score_use) {
        this.score_use = score_use;
    }

    public int getScore_get() {
        return score_get;
    }

    public void setScore_get(int score_get) {
        this.score_get = score_get;
    }

}
