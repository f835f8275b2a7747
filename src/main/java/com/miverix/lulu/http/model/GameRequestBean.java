/*
 * Collects paging and filter values for a game query and returns them as Strings. order and
 * gameType take the ENUM_INT constants below, and limit and offset are text.
 */
package com.miverix.lulu.http.model;

import com.prinetra.lib.data.model.BaseEntity;

public class GameRequestBean extends BaseEntity {

    public static final String HALL_GAME = "hall.getGameByType";

    public static final int ENUM_INT_ORDER_ALL = 0;
    public static final int ENUM_INT_ORDER_TIME = 1;
    public static final int ENUM_INT_ORDER_POPULATION = 2;

    public static final int ENUM_INT_TYPE_ALL = 0;
    public static final int ENUM_INT_TYPE_RPG = 1;
    public static final int ENUM_INT_TYPE_LEISURE = 2;
    public static final int ENUM_INT_TYPE_SPEED = 3;
    public static final int ENUM_INT_TYPE_SLG = 4;
    public static final int ENUM_INT_TYPE_MUSIC = 5;
    public static final int ENUM_INT_TYPE_SHOT = 6;
    public static final int ENUM_INT_TYPE_mock = 7;
    public static final int ENUM_INT_TYPE_ETC = 8;

    public String getOrder() {
        // Converts the stored int to text, so setOrder(ENUM_INT_ORDER_TIME) gives "1" and an unset
        // order gives "0". No setter checks the range.
        return "" + order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getGameType() {
        return "" + gameType;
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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    private int order;
    private int gameType;
    /**
     * limit and offset start as empty strings, so their getters return "" rather than null before
     * being set. memberId has no default and stays null.
     */
    private String limit = "";
    private String offset = "";
    private String memberId;
    public String getGameId() {
        // An unset gameId gives "0", the same text as a real id of 0.
        return gameId + "";
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    private  int gameId;

}
