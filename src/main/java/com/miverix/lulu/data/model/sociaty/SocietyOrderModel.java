/*
 * Holds one society entry as it arrives in JSON and as a Model row. Jackson fills each annotated
 * field from the key named in its @JsonProperty, and the fields marked @Column are the ones handed
 * to the Model base class's column mapping. The class does no computation, and every method reads
 * or writes a single field. Most values, counts and times included, are kept as Strings, so
 * callers parse them before comparing or doing arithmetic.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class SocietyOrderModel extends Model implements Serializable {
    @Column
    @JsonProperty("rank")
    String rank;
    @Column
    @JsonProperty("Ranktype")
    String Ranktype;
    /**
     * The JSON key is "id", not "sociaty_id", so server data lands here under a different name
     * than the field and its accessors use.
     */
    @Column
    @JsonProperty("id")
    long sociaty_id;
    @Column
    @JsonProperty("sociaty_image")
    String sociaty_image;
    /**
     * The member count is text, not a number: a value such as "12" must be parsed before sorting
     * or adding, and an absent key leaves null rather than 0.
     */
    @Column
    @JsonProperty("sociaty_member_count")
    String sociaty_member_count;
    @Column
    @JsonProperty("sociaty_level_name")
    String sociaty_level_name;
    @Column
    @JsonProperty("sociaty_name")
    String sociaty_name;
    @Column
    @JsonProperty("sociaty_time")
    String sociaty_time;
    @Column
    @JsonProperty("sociaty_banner")
    String sociaty_banner;
    @Column
    @JsonProperty("sociaty_verify")
    String sociaty_verify;
    @Column
    @JsonProperty("sociaty_level_id")
    String sociaty_level_id;
    @Column
    @JsonProperty("sociaty_authentication")
    String sociaty_authentication;
    @Column
    @JsonProperty("sociaty_desc")
    String sociaty_desc;
    @Column
    @JsonProperty("level_photo")
    String level_photo;

    @JsonProperty("sociaty_short_id")
    long sociaty_short_id;
    @Column
    int sociaty_type;


    public long getSociaty_short_id() {
        return sociaty_short_id;
    }

    public void setSociaty_short_id(long sociaty_short_id) {
        this.sociaty_short_id = sociaty_short_id;
    }

    public int getSociaty_type() {
        return sociaty_type;
    }

    public void setSociaty_type(int sociaty_type) {
        this.sociaty_type = sociaty_type;
    }

    public String getSociaty_banner() {
        return sociaty_banner;
    }

    public void setSociaty_banner(String sociaty_banner) {
        this.sociaty_banner = sociaty_banner;
    }

    public String getSociaty_verify() {
        return sociaty_verify;
    }

    public void setSociaty_verify(String sociaty_verify) {
        this.sociaty_verify = sociaty_verify;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRanktype() {
        return Ranktype;
    }

    public void setRanktype(String ranktype) {
        // The parameter is spelled ranktype and the field Ranktype, so this unqualified assignment
        // reaches the field without this.; renaming the parameter to match the field would turn it
        // into a self-assignment.
        Ranktype = ranktype;
    }

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getSociaty_image() {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image) {
        this.sociaty_image = sociaty_image;
    }

    public String getSociaty_member_count() {
        return sociaty_member_count;
    }

    public void setSociaty_member_count(String sociaty_member_count) {
        this.sociaty_member_count = sociaty_member_count;
    }

    public String getSociaty_level_name() {
        return sociaty_level_name;
    }

    public void setSociaty_level_name(String sociaty_level_name) {
        this.sociaty_level_name = sociaty_level_name;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public String getSociaty_time() {
        return sociaty_time;
    }

    public void setSociaty_time(String sociaty_time) {
        this.sociaty_time = sociaty_time;
    }

    public String getSociaty_level_id() {
        return sociaty_level_id;
    }

    public void setSociaty_level_id(String sociaty_level_id) {
        this.sociaty_level_id = sociaty_level_id;
    }

    public String getSociaty_authentication() {
        return sociaty_authentication;
    }

    public void setSociaty_authentication(String sociaty_authentication) {
        this.sociaty_authentication = sociaty_authentication;
    }

    public String getSociaty_desc() {
        return sociaty_desc;
    }

    public void setSociaty_desc(String sociaty_desc) {
        this.sociaty_desc = sociaty_desc;
    }

    public String getLevel_photo() {
        return level_photo;
    }

    public void setLevel_photo(String level_photo) {
        this.level_photo = level_photo;
    }
}
