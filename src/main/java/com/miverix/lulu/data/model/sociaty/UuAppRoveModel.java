/*
 * Carries three server flags bound from JSON and stored as Model columns, each kept as a String,
 * so callers test them by comparing text rather than as booleans; the keys are matched exactly as
 * spelled in the annotations, so changing any annotation value stops that flag from binding.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class UuAppRoveModel extends Model implements Serializable {
    @Column
    @JsonProperty("isSocitayLevel")
    String isSocitayLevel;
    @Column
    @JsonProperty("isSociatyCreate")
    String isSociatyCreate;
    @Column
    @JsonProperty("isInfor")
    String isInfor;

    public String getIsInfor() {
        return isInfor;
    }

    public void setIsInfor(String isInfor) {
        this.isInfor = isInfor;
    }

    public String getIsSociatyCreate() {
        return isSociatyCreate;
    }

    public void setIsSociatyCreate(String isSociatyCreate) {
        this.isSociatyCreate = isSociatyCreate;
    }

    public String getIsSocitayLevel() {
        return isSocitayLevel;
    }

    public void setIsSocitayLevel(String isSocitayLevel) {
        this.isSocitayLevel = isSocitayLevel;
    }
}
