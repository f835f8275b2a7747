/*
 * Message content describing a user card on top of MessageContent: name, avatar, id, level,
 * signature and a short-id flag. Both constructors set tag to "card".
 */
package com.yl.imsdk.common.entity;

public class CardContent extends MessageContent {
    /**
     * 名片的用户姓名
     */
    private String cardName;

    /**
     * 名片的用户头像
     */
    private String cardAvatar;

    /**
     * 名片的用户ID
     */
    private long cardId;

    /**
     * 名片的用户等级
     */
    private int cardLevel;

    /**
     * 名片的用户签名
     */
    private String cardSign;

    /**
     * 名片的用户是否含有短ID
     */
    private boolean hasShortId = false;

    /**
     * Leaves every card field at its default: null strings, 0 for id and level, false for
     * hasShortId.
     */
    public CardContent() {
        tag = "card";
    }


    /**
     * Argument order differs from field order: sign comes third, before cardId and level, so
     * positional callers must follow this signature.
     */
    public CardContent(String name, String avatar, String sign, long cardId, int level, boolean hasShortId) {
        this.tag = "card";
        this.cardName = name;
        this.cardAvatar = avatar;
        this.cardId = cardId;
        this.cardLevel = level;
        this.cardSign = sign;
        this.hasShortId = hasShortId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardAvatar() {
        return cardAvatar;
    }

    public void setCardAvatar(String cardAvatar) {
        this.cardAvatar = cardAvatar;
    }

    public int getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(int cardLevel) {
        this.cardLevel = cardLevel;
    }

    /**
     * cardId is a long while cardLevel is an int; values are stored as given, with no range
     * checks.
     */
    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getCardSign() {
        return cardSign;
    }

    public void setCardSign(String cardSign) {
        this.cardSign = cardSign;
    }

    public boolean isHasShortId() {
        return hasShortId;
    }

    public void setHasShortId(boolean hasShortId) {
        this.hasShortId = hasShortId;
    }
}
