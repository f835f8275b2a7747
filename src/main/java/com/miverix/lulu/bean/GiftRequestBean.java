/*
 * Carries the values a gift request is built from: the member, one gift or several gifts and
 * games, a guild, a limit and a type. Setters store each value as given, and getters return it
 * unchanged.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * Parameters of a gift request.
 */
public class GiftRequestBean implements Serializable {

    private String memberId;
    private String giftId;
    /**
     * The plural fields hold many ids in one String; this class neither splits nor joins them.
     */
    private String gameIds;
    private String giftIds;
    private String guildId;
    private String limit;
    /**
     * An int type, 0 unless it is set.
     */
    private int type;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGameIds() {
        return gameIds;
    }

    public void setGameIds(String gameIds) {
        this.gameIds = gameIds;
    }

    public String getGiftIds() {
        return giftIds;
    }

    public void setGiftIds(String giftIds) {
        this.giftIds = giftIds;
    }

    public String getGuildId() {
        return guildId;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
