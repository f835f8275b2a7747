/*
 * Holds one app entry both as parsed JSON and as a stored row. Jackson fills each @JsonProperty
 * field from the key of the same name, except that the key "id" goes to appid, and each @Column
 * field maps to the named column. A ProgressBar can be attached to an entry for display, but it is
 * kept out of JSON, columns and Java serialization alike. The rest is plain getters and setters
 * with no checks, so null strings pass through unchanged.
 */
package com.miverix.lulu.data.model.discover;

import android.widget.ProgressBar;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class BoutiqueApp extends Model implements Serializable {
    @JsonIgnore
    private transient ProgressBar progressBar;
    /**
     * The JSON key is "id" but the column is "appid", so each side must be renamed on its own
     * terms.
     */
    @JsonProperty("id")
    @Column(name = "appid")
    private int appid;
    @JsonProperty
    @Column(name = "soft_type")
    private String soft_type;
    @JsonProperty
    @Column(name = "soft_size")
    private String soft_size;
    /**
     * Order, size and hit count are all held as text. Compared as strings, "10" sorts before "9",
     * so parse them to numbers before sorting or comparing.
     */
    @JsonProperty
    @Column(name = "soft_order")
    private String soft_order;
    @JsonProperty
    @Column(name = "soft_issue")
    private String soft_issue;
    @JsonProperty
    @Column(name = "soft_an_downurl")
    private String soft_an_downurl;
    @JsonProperty
    @Column(name = "soft_desc")
    private String soft_desc;
    @JsonProperty
    @Column(name = "soft_name")
    private String soft_name;
    @JsonProperty
    @Column(name = "soft_letter")
    private String soft_letter;
    @JsonProperty
    @Column(name = "soft_img")
    private String soft_img;
    @JsonProperty
    @Column(name = "soft_ios_downurl")
    private String soft_ios_downurl;
    @JsonProperty
    @Column(name = "soft_hits")
    private String soft_hits;

    @JsonIgnore
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Only stores the reference on this entry. The bar lives as long as this object holds it and
     * is never written anywhere.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getSoft_type() {
        return soft_type;
    }

    public void setSoft_type(String soft_type) {
        this.soft_type = soft_type;
    }

    public String getSoft_size() {
        return soft_size;
    }

    public void setSoft_size(String soft_size) {
        this.soft_size = soft_size;
    }

    public String getSoft_order() {
        return soft_order;
    }

    public void setSoft_order(String soft_order) {
        this.soft_order = soft_order;
    }

    public String getSoft_issue() {
        return soft_issue;
    }

    public void setSoft_issue(String soft_issue) {
        this.soft_issue = soft_issue;
    }

    public String getSoft_an_downurl() {
        return soft_an_downurl;
    }

    public void setSoft_an_downurl(String soft_an_downurl) {
        this.soft_an_downurl = soft_an_downurl;
    }

    public String getSoft_desc() {
        return soft_desc;
    }

    public void setSoft_desc(String soft_desc) {
        this.soft_desc = soft_desc;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    public String getSoft_letter() {
        return soft_letter;
    }

    public void setSoft_letter(String soft_letter) {
        this.soft_letter = soft_letter;
    }

    public String getSoft_img() {
        return soft_img;
    }

    public void setSoft_img(String soft_img) {
        this.soft_img = soft_img;
    }

    public String getSoft_ios_downurl() {
        return soft_ios_downurl;
    }

    public void setSoft_ios_downurl(String soft_ios_downurl) {
        this.soft_ios_downurl = soft_ios_downurl;
    }

    public String getSoft_hits() {
        return soft_hits;
    }

    public void setSoft_hits(String soft_hits) {
        this.soft_hits = soft_hits;
    }
}
