/*
 * Holds one rank level as four fields with getters and setters and no logic. rank_level and
 * rank_exp start at 0, and the name and icon start at null.
 */
package com.miverix.lulu.http.model;

/**
 * One level of the member ranks: its name, number, icon and the experience it takes.
 */
public class LevelDetail {

    private String rank_name;
    private int rank_level;
    private String rank_icon;
    /**
     * An int, so the experience for a level must fit in 32 bits.
     */
    private int rank_exp;

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public int getRank_level() {
        return rank_level;
    }

    public void setRank_level(int rank_level) {
        this.rank_level = rank_level;
    }

    public String getRank_icon() {
        return rank_icon;
    }

    public void setRank_icon(String rank_icon) {
        this.rank_icon = rank_icon;
    }

    public int getRank_exp() {
        return rank_exp;
    }

    public void setRank_exp(int rank_exp) {
        this.rank_exp = rank_exp;
    }
}
