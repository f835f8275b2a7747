package com.yl.imsdk.common.entity;

import java.io.Serializable;

/**
 * Body of a chat message, written to and read from the XML "&lt;body n pic tie&gt;" by XmlTransform.
 * tag names the kind of content: "none" (text), "img", "audio", "file", "video", "location",
 * "card", "collect", "notify" or "system". md5 names a media object in the file store.
 */
public abstract class MessageContent implements Serializable {

    protected String tag;
    protected String md5;
    protected String nickName;
    protected String photo;
    protected String tie;

    public String getTag() {
        return tag;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTie() {
        return tie;
    }

    public void setTie(String tie) {
        this.tie = tie;
    }
}
