/*
 * Persists one item row per user, keyed by the user_id and item_id columns from DbColumn. Each row
 * also holds a separate IM id, a name, an avatar string, two text content fields, a long time, an
 * int type code and two int flags. Instances come from a no-arg constructor plus setters or from
 * one of two filled constructors. Nothing here validates any value.
 */
package com.miverix.lulu.data.model;

import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.base.DbColumn;

import java.io.Serializable;

/**
 * Item实体类
 *
 */
public class ItemModel extends Model implements Serializable {

    /*用户编号*/
    @Column(name = DbColumn.USER_ID)
    long uid;

    /**
     * Stored under the "item_id" column; uid above uses the "user_id" name also used by Address
     * and QuestTimeModel.
     */
    @Column(name = DbColumn.ITEM_ID)
    private long itemId;

    @Column
    private long itemImId;

    @Column
    private String itemName;

    @Column
    private String itemAvatar;

    @Column
    private String itemContentOne;

    @Column
    private String itemContentTwo;

    @Column
    private long itemTime;

    /**
     * Int code with no range check; both filled constructors set it.
     */
    @Column
    private int itemType;

    /**
     * Starts at 0, and the nine-argument constructor leaves it there. Only the eleven-argument
     * constructor or setIsJoin changes it.
     */
    @Column
    private int isJoin;

    /**
     * Explicitly 0, the same as the int default. It is set from the eleven-argument constructor's
     * isMain parameter or from setItemMain.
     */
    @Column
    private int itemMain = 0;

    /**
     * Leaves every column at its Java default, so a fresh instance has 0 ids and null strings
     * until setters run.
     */
    public ItemModel() {
    }

    /**
     * Nine-argument form without the join and main flags, so isJoin and itemMain stay 0.
     */
    public ItemModel(long uid, long itemId, long itemImId, String itemName,
                     String itemAvatar, String itemContentOne, String itemContentTwo,
                     long itemTime,int itemTyp) {
        this.uid = uid;
        this.itemId = itemId;
        this.itemImId = itemImId;
        this.itemName = itemName;
        this.itemAvatar = itemAvatar;
        this.itemContentOne = itemContentOne;
        this.itemContentTwo = itemContentTwo;
        this.itemTime = itemTime;
        this.itemType = itemTyp;
    }

    /**
     * Eleven-argument form that also sets isJoin and, from isMain, itemMain. Every argument is
     * stored as given.
     */
    public ItemModel(long uid, long itemId, long itemImId, String itemName,
                     String itemAvatar, String itemContentOne, String itemContentTwo, long itemTime,
                     int itemType, int isJoin, int isMain) {
        this.uid = uid;
        this.itemId = itemId;
        this.itemImId = itemImId;
        this.itemName = itemName;
        this.itemAvatar = itemAvatar;
        this.itemContentOne = itemContentOne;
        this.itemContentTwo = itemContentTwo;
        this.itemTime = itemTime;
        this.itemType = itemType;
        this.isJoin = isJoin;
        this.itemMain = isMain;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemImId() {
        return itemImId;
    }

    public void setItemImId(long itemImId) {
        this.itemImId = itemImId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemAvatar() {
        return itemAvatar;
    }

    public void setItemAvatar(String itemAvatar) {
        this.itemAvatar = itemAvatar;
    }

    public String getItemContentOne() {
        return itemContentOne;
    }

    public void setItemContentOne(String itemContentOne) {
        this.itemContentOne = itemContentOne;
    }

    public String getItemContentTwo() {
        return itemContentTwo;
    }

    public void setItemContentTwo(String itemContentTwo) {
        this.itemContentTwo = itemContentTwo;
    }

    public long getItemTime() {
        return itemTime;
    }

    public void setItemTime(long itemTime) {
        this.itemTime = itemTime;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getItemMain() {
        return itemMain;
    }

    public void setItemMain(int itemMain) {
        this.itemMain = itemMain;
    }
}
