package com.miverix.lulu.bean;

import com.miverix.lulu.http.model.GameBean;

/**
 * A game of the game centre with the member's follow state and its gift count (GameBean's
 * fields), and whether its row shows its extra line.
 */
public class Game extends GameBean {

    private boolean visiable;

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }
}
