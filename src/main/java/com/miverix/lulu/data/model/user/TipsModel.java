/*
 * Holds a single tip text, which Jackson reads from the JSON key "tips". There is no getter, so
 * only code in the same package or reflection reaches the field.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import java.io.Serializable;

/**
 * Reply of ReceiveMissionAward: the reward tip.
 */
public class TipsModel extends Model implements Serializable {

    @Column
    @JsonProperty("tips")
    String tips;
}
