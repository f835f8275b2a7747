/*
 * Bundles the values that a game list request is built from; each is set and read separately, and
 * nothing here ties them together or checks them.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * Parameters of a game list request.
 */
public class GameRequestBean implements Serializable {

    private String memberId;
    private int gameId;
    private int gameType;
    /**
     * Limit and offset are strings while the ids and the order are ints, so a caller paging by
     * numbers has to convert them to text.
     */
    private String limit;
    private String offset;
    private int order;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

}
