/*
 * Holds one row of the db_sociaty table for the xUtils database layer. Each @Column field is
 * stored under the column name given in its annotation, and each getter or setter reads or writes
 * its field directly, with no checks or conversion. The @Id field id is the row key, and it is
 * separate from the sociaty_id column, which is an ordinary value column. In several places fields
 * are declared after their accessors; Java resolves fields by name, so this order does not change
 * behavior.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The table name is fixed here rather than taken from the class name, so renaming the class still
 * reads and writes the same table.
 */
@Table(name = "db_sociaty")
public class DB_SociatyDetails extends Bean {



    public String getSociaty_notice() {
        return sociaty_notice;
    }

    public void setSociaty_notice(String sociaty_notice) {
        this.sociaty_notice = sociaty_notice;
    }

    public String getSociaty_rank() {
        return sociaty_rank;
    }

    public void setSociaty_rank(String sociaty_rank) {
        this.sociaty_rank = sociaty_rank;
    }

    public String getSociaty_banner() {
        return sociaty_banner;
    }

    public void setSociaty_banner(String sociaty_banner) {
        this.sociaty_banner = sociaty_banner;
    }

    public int getSociaty_verify() {
        return sociaty_verify;
    }

    public void setSociaty_verify(int sociaty_verify) {
        this.sociaty_verify = sociaty_verify;
    }
/**
 * Stored as an int, so on a new object an unset value reads back as 0 rather than null.
 */
@Column(column = "sociaty_verify")
private int sociaty_verify;
    /**
     * Row key for the table. This class has no getter or setter for it, and the field is private,
     * so it is set and read only through the xUtils mapping.
     */
    @Id
    private long id;

    /**
     * Stored as text. A text comparison places "10" before "9", so ordering by number needs a
     * conversion first.
     */
    @Column(column = "sociaty_sort_order")
    private String sociaty_sort_order;

    public String getSociaty_sort_order() {
        return sociaty_sort_order;
    }

    public void setSociaty_sort_order(String sociaty_sort_order) {
        this.sociaty_sort_order = sociaty_sort_order;
    }

    @Column(column = "sociaty_interest")
    private String sociaty_interest;



    public String getSociaty_interest() {
        return sociaty_interest;
    }

    public void setSociaty_interest(String sociaty_interest) {
        this.sociaty_interest = sociaty_interest;
    }

    public int getSociaty_hot() {
        return sociaty_hot;
    }

    public void setSociaty_hot(int sociaty_hot) {
        this.sociaty_hot = sociaty_hot;
    }

    /**
     * Declared after its accessors. Like sociaty_verify, this int column is 0 on a new object.
     */
    @Column(column = "sociaty_hot")
    private int sociaty_hot;


    @Column(column = "sociaty_real_owner")
    private String sociaty_real_owner;

    public String getSociaty_real_owner() {
        return sociaty_real_owner;
    }

    public void setSociaty_real_owner(String sociaty_real_owner) {
        this.sociaty_real_owner = sociaty_real_owner;
    }
    /**
     * An int column distinct from the long sociaty_id below. The two are independent fields, and
     * nothing here keeps them in step.
     */
    @Column(column = "sociaty_short_id")
    private int sociaty_short_id;

    public int getSociaty_short_id() {
        return sociaty_short_id;
    }

    public void setSociaty_short_id(int sociaty_short_id) {
        this.sociaty_short_id = sociaty_short_id;
    }

    public String getSociaty_owner_nick() {
        return sociaty_owner_nick;
    }

    public void setSociaty_owner_nick(String sociaty_owner_nick) {
        this.sociaty_owner_nick = sociaty_owner_nick;
    }

    @Column(column = "sociaty_owner_nick")
    private String sociaty_owner_nick;
    /**
     * Member level is stored as a String, unlike the int fields in this class, so a missing value
     * is null.
     */
    @Column(column = "member_level")
    private String member_level;
    @Column(column = "sociaty_id")
    private long sociaty_id;
    /**
     * The two *_color fields are ints, so they hold whatever integer the caller supplies, with 0
     * on a new object.
     */
    @Column(column = "sociaty_id_color")
    private int sociaty_id_color;
    @Column(column = "sociaty_name")
    private String sociaty_name;
    @Column(column = "sociaty_image")
    private String sociaty_image;
    @Column(column = "sociaty_name_color")
    private int sociaty_name_color;

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public int getSociaty_id_color() {
        return sociaty_id_color;
    }

    public void setSociaty_id_color(int sociaty_id_color) {
        this.sociaty_id_color = sociaty_id_color;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public String getSociaty_image() {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image) {
        this.sociaty_image = sociaty_image;
    }

    public int getSociaty_name_color() {
        return sociaty_name_color;
    }

    public void setSociaty_name_color(int sociaty_name_color) {
        this.sociaty_name_color = sociaty_name_color;
    }

    public String getSociaty_member_count() {
        return sociaty_member_count;
    }

    public void setSociaty_member_count(String sociaty_member_count) {
        this.sociaty_member_count = sociaty_member_count;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getSociaty_time() {
        return sociaty_time;
    }

    public void setSociaty_time(String sociaty_time) {
        this.sociaty_time = sociaty_time;
    }

    /**
     * Member count and gift count are text columns. An absent value is null, not 0, so code that
     * reads them as numbers has to handle null and non-numeric text.
     */
    @Column(column = "sociaty_member_count")
    private String sociaty_member_count;
    @Column(column = "gift_num")
    private String gift_num;

    @Column(column = "sociaty_time")
    private String sociaty_time;

    @Column(column = "sociaty_desc")
    private String sociaty_desc;

    public String getSociaty_desc() {
        return sociaty_desc;
    }

    public void setSociaty_desc(String sociaty_desc) {
        this.sociaty_desc = sociaty_desc;
    }

    public String getSociaty_owner() {
        return sociaty_owner;
    }

    public void setSociaty_owner(String sociaty_owner) {
        this.sociaty_owner = sociaty_owner;
    }

    @Column(column = "sociaty_owner")
    private String sociaty_owner;


    /**
     * These last three columns complete the record; their getters and setters are near the top of
     * the class.
     */
    @Column(column = "sociaty_rank")
    private String sociaty_rank;

    @Column(column = "sociaty_notice")
    private String sociaty_notice;


    @Column(column = "sociaty_banner")
    private String sociaty_banner;


}
