/*
 * A plain holder DBInterface fills from IM members, plus a pinyin element made per instance for
 * name indexing.
 */
package com.prinetra.im.db.entity;

import com.prinetra.im.util.pinyin.PinyinIndexer;

/**
 * A contact as the IM side keeps it: IM id, name, avatar and state.
 */
public class UserEntity {

    private int peerId;
    private String mainName;
    private String avatar;
    private int status;

    public int getPeerId() {
        return peerId;
    }

    public void setPeerId(int peerId) {
        this.peerId = peerId;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Final and created with the object, so getPinyinElement never returns null and anything
     * filling it writes into this same object rather than replacing it.
     */
    private final PinyinIndexer.PinyinElement pinyinElement = new PinyinIndexer.PinyinElement();

    /** The name's pinyin, filled by PinyinIndexer.toPinyin. */
    public PinyinIndexer.PinyinElement getPinyinElement() {
        return pinyinElement;
    }
}
