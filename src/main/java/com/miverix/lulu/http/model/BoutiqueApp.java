/*
 * Carries one app listing record: text fields for name, icon, type, description, two platform
 * download links, size, hit count and sort key, plus an int id. Next to these sit two client-side
 * fields, an install flag and a ProgressBar reference, that only their own accessors read or
 * write. No method derives one field from another.
 */
package com.miverix.lulu.http.model;

import android.widget.ProgressBar;

public class BoutiqueApp extends BaseModel {

    private String soft_letter;
    private String soft_img;
    private String soft_type;
    private String soft_desc;
    private String soft_ios_downurl;
    private String soft_name;
    /**
     * getId and setId are overridden to use this field, so calls made through a BaseModel
     * reference still read and write this value.
     */
    private int id;
    private String soft_issue;
    /**
     * soft_hits, soft_order and soft_size are Strings, so comparing them compares text: "10" sorts
     * before "9" unless each is parsed to a number first.
     */
    private String soft_hits;
    private String soft_order;
    private String soft_an_downurl;
    private String soft_size;

    /**
     * Stays false until setIsInstall is called; nothing in this class checks the device to set it.
     */
    private boolean isInstall;

    /**
     * transient leaves this view reference out of default serialization, so a deserialized copy
     * has it null and needs setProgressBar again.
     */
    private transient ProgressBar progressBar;

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public boolean getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 名称首字母
     */
    public String getSoft_letter() {
        return soft_letter;
    }

    public void setSoft_letter(String soft_letter) {
        this.soft_letter = soft_letter;
    }

    /**
     * 图标地址
     */
    public String getSoft_img() {
        return soft_img;
    }

    public void setSoft_img(String soft_img) {
        this.soft_img = soft_img;
    }

    /**
     * 应用类型
     */
    public String getSoft_type() {
        return soft_type;
    }

    public void setSoft_type(String soft_type) {
        this.soft_type = soft_type;
    }

    public String getSoft_desc() {
        return soft_desc;
    }

    public void setSoft_desc(String soft_desc) {
        this.soft_desc = soft_desc;
    }

    /**
     * iOS下载链接
     */
    public String getSoft_ios_downurl() {
        return soft_ios_downurl;
    }

    public void setSoft_ios_downurl(String soft_ios_downurl) {
        this.soft_ios_downurl = soft_ios_downurl;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    /**
     * 发行渠道
     */
    public String getSoft_issue() {
        return soft_issue;
    }

    public void setSoft_issue(String soft_issue) {
        this.soft_issue = soft_issue;
    }

    /**
     * 最受欢迎数量
     */
    public String getSoft_hits() {
        return soft_hits;
    }

    public void setSoft_hits(String soft_hits) {
        this.soft_hits = soft_hits;
    }

    /**
     * 排序用到
     */
    public String getSoft_order() {
        return soft_order;
    }

    public void setSoft_order(String soft_order) {
        this.soft_order = soft_order;
    }

    public String getSoft_an_downurl() {
        return soft_an_downurl;
    }

    public void setSoft_an_downurl(String soft_an_downurl) {
        this.soft_an_downurl = soft_an_downurl;
    }

    public String getSoft_size() {
        return soft_size;
    }

    public void setSoft_size(String soft_size) {
        this.soft_size = soft_size;
    }

}
