package com.miverix.lulu.data.model.login;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Reply of GetFindPWDCode: the key code that goes with the sms code, and count, which is
 * handed on to the reset screen.
 */
public class FindPwdModel implements Serializable {

    @JsonProperty("key_code")
    String keyCode;

    @JsonProperty("count")
    String count;

    public String getKeyCode() {
        return keyCode;
    }

    public String getCount() {
        return count;
    }
}
