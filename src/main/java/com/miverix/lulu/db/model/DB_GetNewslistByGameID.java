/*
 * Maps rows of the getNewslistByGameID table through xUtils annotations, and is Serializable so a
 * whole news item can be written by Java serialization. The Id primary key and eleven news columns
 * are annotated, with every column but Id a string. is_raise and the return_content list have no
 * @Column. Accessors only read and write their field.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

//获取新闻列表之游戏
@Table(name = "getNewslistByGameID")
public class DB_GetNewslistByGameID extends Bean implements Serializable {

    @Id
    private long Id;

    @Column(column = "news_id")
    private String news_id;

    @Column(column = "news_title")
    private String news_title;

    @Column(column = "news_type")
    private String news_type;

    @Column(column = "news_content")
    private String news_content;

    @Column(column = "news_logo")
    private String news_logo;

    @Column(column = "news_level")
    private String news_level;

    /**
     * date_time and ago_time are both kept as text; nothing in this class computes ago_time from
     * date_time.
     */
    @Column(column = "date_time")
    private String date_time;

    @Column(column = "news_url")
    private String news_url;

    @Column(column = "ago_time")
    private String ago_time;

    /**
     * raise is a mapped column, while is_raise below is a separate string with no annotation; the
     * two are set independently.
     */
    @Column(column = "raise")
    private String raise;

    @Column(column = "comments")
    private String comments;


    private String is_raise;

    /**
     * Serializing this object also serializes the list and each element, so both must be
     * Serializable or writeObject throws NotSerializableException.
     */
    private List<DB_Return_Content> return_content;

    public long getId() {
        return Id;
    }

    /**
     * The parameter id differs from the field Id only in case, so the plain assignment writes the
     * field.
     */
    public void setId(long id) {
        Id = id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public String getNews_logo() {
        return news_logo;
    }

    public void setNews_logo(String news_logo) {
        this.news_logo = news_logo;
    }

    public String getNews_level() {
        return news_level;
    }

    public void setNews_level(String news_level) {
        this.news_level = news_level;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public String getAgo_time() {
        return ago_time;
    }

    public void setAgo_time(String ago_time) {
        this.ago_time = ago_time;
    }

    public String getRaise() {
        return raise;
    }

    public void setRaise(String raise) {
        this.raise = raise;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<DB_Return_Content> getReturn_content() {
        return return_content;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getReturn_content.
     */
    public void setReturn_content(List<DB_Return_Content> return_content) {
        this.return_content = return_content;
    }

    public String getIs_raise() {
        return is_raise;
    }

    public void setIs_raise(String is_raise) {
        this.is_raise = is_raise;
    }
}
