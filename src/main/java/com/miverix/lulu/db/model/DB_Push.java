/*
 * Maps one pushed notice, shown as a row of the message list, to the push table: its key, name,
 * icon, text, type, last time and unread count. All fields have getters, and the unread count
 * alone can be changed.
 */
package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A pushed notice shown as a row of the message list: its key, name, icon, text, type, time and unread count.
 */
@Table(name = "push")
public class DB_Push implements INoProguard {

    @Id
    private long id;

    /**
     * The Java field key is stored in column push_key.
     */
    @Column(column = "push_key")
    private String key;

    @Column(column = "name")
    private String name;

    /**
     * resIcon is an int column, stored as a number rather than a path or link.
     */
    @Column(column = "res_icon")
    private int resIcon;

    @Column(column = "msg")
    private String msg;

    @Column(column = "type_id")
    private int typeId;

    /**
     * lastTime is a long and comes back through getLastTime as stored.
     */
    @Column(column = "last_time")
    private long lastTime;

    /**
     * msgCnt is the only field with a setter, so the unread count can change after loading while
     * the other columns stay as read.
     */
    @Column(column = "msg_cnt")
    private int msgCnt;


    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getMsg() {
        return msg;
    }

    public int getTypeId() {
        return typeId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getMsgCnt() {
        return msgCnt;
    }

    public void setMsgCnt(int msgCnt) {
        this.msgCnt = msgCnt;
    }
}
