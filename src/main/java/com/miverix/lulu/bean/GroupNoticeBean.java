package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A notice posted in a group.
 */
public class GroupNoticeBean implements Serializable {

    public String news_content;
    public String news_author_nickname;
    public String add_time;

}
