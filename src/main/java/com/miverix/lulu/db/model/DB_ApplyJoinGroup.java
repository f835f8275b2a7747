/*
 * Maps one row of the applyJoinGroup table through xUtils annotations. All group details are
 * strings, including the member count and the creation time, so numbers need parsing before
 * arithmetic. The class is Serializable, so an instance can be written whole by Java
 * serialization.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.belvaro.lulu.net.utils.INoProguard;

import java.io.Serializable;

@Table(name = "applyJoinGroup")
public class DB_ApplyJoinGroup implements INoProguard, Serializable {

    /**
     * Int primary key that identifies the row, kept apart from the group_id string column.
     */
    @Id
    public int id;
    // id
    @Column(column = "group_id")
    public String group_id;

    // 战队id
    @Column(column = "group_sociaty")
    public String group_sociaty;

    @Column(column = "group_sociaty_game")
    public String group_sociaty_game;

    // icon
    @Column(column = "group_icon")
    public String group_icon;

    // 名称
    @Column(column = "group_name")
    public String group_name;

    @Column(column = "group_check")
    public String group_check;

    // 创建时间
    @Column(column = "group_create_time")
    public String group_create_time;

    // 当前成员个数
    @Column(column = "group_number")
    public String group_number;

    @Column(column = "group_owner")
    public String group_owner;

    // 群组alias
    @Column(column = "group_server_id")
    public String group_server_id;

    // 群主id
    @Column(column = "group_master")
    public String group_master;

    // 战队所属游戏
    @Column(column = "group_game_cname")
    public String group_game_cname;

    // 战队简介
    @Column(column = "group_desc")
    public String group_desc;

    @Override
    public String toString() {
        // Lists every column except the primary key id.
        return "DB_ApplyJoinGroup [group_id=" + group_id + ", group_sociaty="
                + group_sociaty + ", group_sociaty_game=" + group_sociaty_game
                + ", group_icon=" + group_icon + ", group_name=" + group_name
                + ", group_check=" + group_check + ", group_create_time="
                + group_create_time + ", group_number=" + group_number
                + ", group_owner=" + group_owner + ", group_server_id="
                + group_server_id + ", group_master=" + group_master
                + ", group_game_cname=" + group_game_cname + ", group_desc="
                + group_desc + "]";
    }

}
