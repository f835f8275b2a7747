/*
 * Holds one diamond record bound from JSON and stored as a Model row; every field carries both
 * @Column and @JsonProperty, and each method only reads or writes one field. The fields are
 * declared after most of the accessors, which Java allows in any order.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 钻石明细
 */
public class DiamondModel extends Model implements Serializable {


    /**
     * The creation time stays the raw String from the payload, so any sorting or formatting has to
     * parse it first.
     */
    @Column
    @JsonProperty("created")
    String created;

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public long getRecore_id() {
        return recore_id;
    }

    public void setRecore_id(long recore_id) {
        this.recore_id = recore_id;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    @Column
    @JsonProperty("type_id")
    int type_id;
    @Column
    @JsonProperty("member_id")
    long member_id;
    /**
     * The record's own id arrives under the key "id", distinct from member_id above and obj_id
     * below.
     */
    @Column
    @JsonProperty("id")
    long recore_id;
    @Column
    @JsonProperty("status")
    int status;
    @Column
    @JsonProperty("description")
    String description;


    /**
     * obj_id is a String here, so ids that look numeric are stored and compared as text.
     */
    @Column
    @JsonProperty("obj_id")
    String obj_id;
    @Column
    @JsonProperty("diamond")
    long diamond;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
