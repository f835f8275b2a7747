package com.miverix.lulu.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Reply of GetVersionInfo: the newest version, the lowest version still allowed (a
 * forced update below it) and the apk to fetch.
 */
public class UpdateModel implements Serializable {

    @JsonProperty("version_code")
    int version_code;

    @JsonProperty("version_low")
    int version_low;

    @JsonProperty("version_description")
    String version_description;

    @JsonProperty("apk_url")
    String apk_url;

    public int getVersion_code() {
        return version_code;
    }

    public int getVersion_low() {
        return version_low;
    }

    public String getVersion_description() {
        return version_description;
    }

    public String getApk_url() {
        return apk_url;
    }
}
