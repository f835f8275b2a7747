/*
 * Holds one notice or push payload as a plain mutable bean with notice, news, gift and server
 * fields. Its snake_case accessors mirror the field names exactly, and two constants mark
 * single-user and all-user delivery. No method validates or converts anything: each setter stores
 * its argument and each getter returns it. An unset field keeps the Java default of 0 or null, so
 * callers cannot tell an explicit zero from a missing value.
 */
package com.yl.imsdk.common.entity;

public class MsgPackage {
    private int group;
    private String notice_icon;
    private String notice_title;//新闻公告标题
    private String notice_content;//新闻公告内容
    /**
     * A plain long; nothing in this class fixes its unit or time zone.
     */
    private long notice_time;//新闻公告日期
    private int type_id;//类型
    private int member_ids;//用户id
    private int push_id;//通知id
    private int service_id;//服务id
    private int sociaty_id;//公会对象id
    /**
     * Independent of news_url; setting one leaves the other unchanged.
     */
    private String url;
    private int gift_type;//礼物类型
    private int server_id;//节点id
    private String server_name;//节点名
    /**
     * Kept as raw text; nothing here parses it or checks its format.
     */
    private String server_date;//节点日期
    private String server_classify;//节点区域
    private int gift_id;//礼物id
    private int news_id;//新闻公告id
    private String news_url;//新闻公告的url
    /**
     * The two delivery markers differ in sign: 1 targets one user and -1 targets everyone. Code
     * comparing against them has to keep the sign, since the ints hold no other meaning here.
     */
    public static final int SEND_SINGLE_USER = 1;//发送给单个用户
    public static final int SEND_ALL_USER = -1;//发送给全体用户

    /**
     * These static accessors return the constants unchanged, for callers that would rather use a
     * method than the field.
     */
    public static int getSendSingleUser() {
        return SEND_SINGLE_USER;
    }

    public static int getSendAllUser() {
        return SEND_ALL_USER;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getNotice_icon() {
        return notice_icon;
    }

    public void setNotice_icon(String notice_icon) {
        this.notice_icon = notice_icon;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public long getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(long notice_time) {
        this.notice_time = notice_time;
    }

    public int getMember_ids() {
        return member_ids;
    }

    public void setMember_ids(int member_ids) {
        this.member_ids = member_ids;
    }

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(int sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }


    public int getServer_id() {
        return server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_date() {
        return server_date;
    }

    public void setServer_date(String server_date) {
        this.server_date = server_date;
    }

    public String getServer_classify() {
        return server_classify;
    }

    public void setServer_classify(String server_classify) {
        this.server_classify = server_classify;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }


}
