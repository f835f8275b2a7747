/*
 * Carries one society video's details as parsed from JSON, with each JSON key bound to a field
 * through @JsonProperty. Every field, including the like count, size and upload time, is a String.
 * Callers must parse numbers themselves and handle null when a key is absent. Unlike the other
 * models in this package, it neither extends Model nor implements Serializable, though its fields
 * carry @Column.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

/**
 * 协会视频模型
 */
public class SociatyVideoModel
{
    /**
     * 视频ID
     */
    @Column
    @JsonProperty("Id")
    String video_id;

    /**
     * 视频地址
     */
    @Column
    @JsonProperty("video_url")
    String video_url;

    /**
     * 视频的封面图
     */
    @Column
    @JsonProperty("video_photo")
    String video_photo;

    /**
     * 视频简介
     */
    @Column
    @JsonProperty("video_explain")
    String video_explain;

    /**
     * 视频名字
     */
    @Column
    @JsonProperty("video_title")
    String video_title;

    /**
     * 点赞数
     */
    @Column
    @JsonProperty("praise_count")
    String praise_count;

    /**
     * 视频大小
     */
    @Column
    @JsonProperty("video_size")
    String video_size;

    /**
     * 视频上传的时间
     */
    @Column
    @JsonProperty("add_time")
    String add_time;

    /**
     * Read from the JSON key "Id" with a capital I, unlike the lowercase keys on the other fields.
     */
    public String getVideo_id()
    {
        return video_id;
    }

    public void setVideo_id(String video_id)
    {
        this.video_id = video_id;
    }

    public String getVideo_url()
    {
        return video_url;
    }

    public void setVideo_url(String video_url)
    {
        this.video_url = video_url;
    }

    public String getVideo_photo()
    {
        return video_photo;
    }

    public void setVideo_photo(String video_photo)
    {
        this.video_photo = video_photo;
    }

    public String getVideo_explain()
    {
        return video_explain;
    }

    public void setVideo_explain(String video_explain)
    {
        this.video_explain = video_explain;
    }

    public String getVideo_title()
    {
        return video_title;
    }

    public void setVideo_title(String video_title)
    {
        this.video_title = video_title;
    }

    /**
     * Held as a String, so a value such as "12" must be parsed before use as a count, and a
     * missing key leaves null.
     */
    public String getPraise_count()
    {
        return praise_count;
    }

    public void setPraise_count(String praise_count)
    {
        this.praise_count = praise_count;
    }

    public String getVideo_size()
    {
        return video_size;
    }

    public void setVideo_size(String video_size)
    {
        this.video_size = video_size;
    }

    public String getAdd_time()
    {
        return add_time;
    }

    public void setAdd_time(String add_time)
    {
        this.add_time = add_time;
    }
}
