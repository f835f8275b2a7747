/*
 * Wraps a single gift_key value read from JSON; unlike the other models its field has no @Column,
 * so only Jackson fills it.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;

public class ScouringModel extends Model implements Serializable
{
    @JsonProperty("gift_key")
    String gift_key;

    public String getGift_key() {
        return gift_key;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }
}
