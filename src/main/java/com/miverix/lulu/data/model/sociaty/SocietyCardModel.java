/*
 * Holds the card view of a society: id, short id, level, description, name and image. Each field
 * is bound by @JsonProperty to a society-named JSON key and declared as a persistence column. The
 * field names differ from those keys, so the mapping lives only in the annotations.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 名片模型
 */
public class SocietyCardModel extends Model implements Serializable
{
    /**
     * 协会id
     */
    @Column
    @JsonProperty("id")
    long cardId;

    /**
     * 协会短id
     */
    @Column
    @JsonProperty("sociaty_short_id")
    long cardShortId;

    /**
     * 协会等级
     */
    @Column
    @JsonProperty("sociaty_authentication")
    int cardLevel;

    /**
     * 协会简介
     */
    @Column
    @JsonProperty("sociaty_desc")
    String cardSign;

    /**
     * 协会名字
     */
    @Column
    @JsonProperty("sociaty_name")
    String cardName;

    /**
     * 协会头像
     */
    @Column
    @JsonProperty("sociaty_image")
    String cardAvatar;

    public long getCardId()
    {
        return cardId;
    }

    public void setCardId(long cardId)
    {
        this.cardId = cardId;
    }

    public long getCardShortId()
    {
        return cardShortId;
    }

    public void setCardShortId(long cardShortId)
    {
        this.cardShortId = cardShortId;
    }

    /**
     * cardLevel is read as an int from the "sociaty_authentication" key, while SocietyModel reads
     * the same key as a String.
     */
    public int getCardLevel()
    {
        return cardLevel;
    }

    public void setCardLevel(int cardLevel)
    {
        this.cardLevel = cardLevel;
    }

    /**
     * cardSign is read from "sociaty_desc" and, unlike SocietyModel.getSociaty_desc, gives no
     * placeholder when empty.
     */
    public String getCardSign()
    {
        return cardSign;
    }

    public void setCardSign(String cardSign)
    {
        this.cardSign = cardSign;
    }

    public String getCardName()
    {
        return cardName;
    }

    public void setCardName(String cardName)
    {
        this.cardName = cardName;
    }

    public String getCardAvatar()
    {
        return cardAvatar;
    }

    public void setCardAvatar(String cardAvatar)
    {
        this.cardAvatar = cardAvatar;
    }
}
