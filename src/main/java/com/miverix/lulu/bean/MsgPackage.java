/*
 * Holds one push message in public fields with no methods. SEND_SINGLE_USER and SEND_ALL_USER name
 * two of the type_id values listed below; the value 2 has no constant.
 */
package com.miverix.lulu.bean;

public class MsgPackage {

    public static final int SEND_SINGLE_USER = 1;//单个用户
    public static final int SEND_ALL_USER = -1;//所有用户

    /**
     * 消息类型:
     * 1单个用户，2多个用户，-1所有用户
     */
    public int type_id;
    /**
     * 1社团，2游戏，3群,
     */
    public int sociaty_id;
    public int service_id;
    public int gift_id;
    public int group;
    public int member_ids;
    public String url;
    public int news_id;
    public int gift_type;
    public long time;
    public String server_classify;
    public String server_name;
    public String server_date;
    public String notice_content;
    public String notice_title;
    public String notice_icon;
    public int push_id;
}
