package com.miverix.lulu.http.model;

/**
 * What a web page is shared with: its title, a line of text and the address.
 */
public class ConfigInfoBean extends BaseModel {

    private String title;
    private String mark;
    private String share_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
