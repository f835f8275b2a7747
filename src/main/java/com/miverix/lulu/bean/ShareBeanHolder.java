/*
 * Pairs a share target's image resource id and name, both set by the only constructor, with a
 * ShareBean that is attached later through setShareBean and stays null until then.
 */
package com.miverix.lulu.bean;

public class ShareBeanHolder extends Bean{

    private int shareImageRes;
    private String shareName;
    private ShareBean shareBean;

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public ShareBeanHolder(int shareImageRes, String shareName) {
        this.shareImageRes = shareImageRes;
        this.shareName = shareName;
    }

    public int getShareImageRes() {
        return shareImageRes;
    }

    public void setShareImageRes(int shareImageRes) {
        this.shareImageRes = shareImageRes;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    /**
     * Returns just the name, so printing or string concatenation shows the name. It returns null
     * if the name is null.
     */
    @Override
    public String toString() {
        return getShareName();
    }
}
