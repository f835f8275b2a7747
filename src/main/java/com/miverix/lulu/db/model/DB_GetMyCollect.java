/*
 * Maps rows of the getMyCollect table through xUtils annotations, pairing a game's id, name and
 * game_log with an article's id, title, add time and image, all as strings. The long Id is the
 * primary key. Every other field has a matching @Column and a plain getter and setter.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "getMyCollect")
public class DB_GetMyCollect extends Bean {
    @Id
    private long Id;

    @Column(column = "game_id")
    private String game_id;

    @Column(column = "game_cname")
    private String game_cname;

    @Column(column = "article_id")
    private String article_id;

    @Column(column = "article_title")
    private String article_title;

    /**
     * Kept as text, so any date handling must parse it first.
     */
    @Column(column = "article_addtime")
    private String article_addtime;

    @Column(column = "article_img")
    private String article_img;

    @Column(column = "game_log")
    private String game_log;

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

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

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_addtime() {
        return article_addtime;
    }

    public void setArticle_addtime(String article_addtime) {
        this.article_addtime = article_addtime;
    }

    public String getArticle_img() {
        return article_img;
    }

    public void setArticle_img(String article_img) {
        this.article_img = article_img;
    }
}
