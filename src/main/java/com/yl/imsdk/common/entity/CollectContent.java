/*
 * Message content for a saved item on top of MessageContent: id, title, photo and text. Both
 * constructors set tag to "collect".
 */
package com.yl.imsdk.common.entity;

public class CollectContent extends MessageContent {
    /**
     * 收藏的ID
     */
    private long collectId;

    /**
     * 收藏的标题
     */
    private String collectTitle;

    /**
     * 收藏的图片
     */
    private String collectPhoto;

    /**
     * 收藏的文本内容
     */
    private String collectContent;

    /**
     * Leaves collectId at 0 and the three strings null until their setters run.
     */
    public CollectContent() {
        tag = "collect";
    }

    /**
     * Arguments are stored as given in the order id, title, photo, content, with no null or empty
     * checks.
     */
    public CollectContent(long collectId,String title, String photo, String content) {
        this.tag = "collect";
        this.collectId = collectId;
        this.collectTitle = title;
        this.collectPhoto = photo;
        this.collectContent = content;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public String getCollectPhoto() {
        return collectPhoto;
    }

    public void setCollectPhoto(String collectPhoto) {
        this.collectPhoto = collectPhoto;
    }

    public String getCollectContent() {
        return collectContent;
    }

    public void setCollectContent(String collectContent) {
        this.collectContent = collectContent;
    }

    public long getCollectId() {
        return collectId;
    }

    public void setCollectId(long collectId) {
        this.collectId = collectId;
    }
}
