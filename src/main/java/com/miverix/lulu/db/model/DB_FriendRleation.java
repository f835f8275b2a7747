/*
 * Holds a row id and a user id mapped to the UserId column, with no accessors.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.belvaro.lulu.net.utils.INoProguard;

public class DB_FriendRleation implements INoProguard {
    @Id
    private long id;

    @Column(column = "UserId")
    private long userid;

}
