/*
 * Holds one choosable level: its number, its shown name and whether the row is selected. The class
 * has no JSON or table mapping, so every value comes in through the setters.
 */
package com.miverix.lulu.data.model.sociaty;


/**
 * One row of the level choice dialog.
 */
public class UpdateLevelModel {

    int level;

    String levelName;

    /**
     * A boolean field starts as false, so a new row is unselected until setIsSelect(true) is
     * called.
     */
    boolean isSelect;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
