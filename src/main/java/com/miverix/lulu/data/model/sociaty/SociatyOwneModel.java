package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * One manager of GetSociatyManagers; level_id "-1" is the chairman, "10" a vice chairman.
 */
public class SociatyOwneModel implements Serializable {

    @JsonProperty("level_id")
    String level_id;

    @JsonProperty("member_nick_name")
    String member_nick_name;

    public String getLevel_id() {
        return level_id;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }
}
