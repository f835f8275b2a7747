/*
 * Carries the guild, gift and member ids as Strings in one object, with getters and setters and no
 * checks. All three are null until set.
 */
package com.miverix.lulu.http.model;

/**
 * The ids a guild gift is fetched and claimed by.
 */
public class GiftRequestBean {

    private String guildId;
    private String giftId;
    private String memberId;

    public String getGuildId() {
        return guildId;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
