package com.miverix.lulu.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The last signed-in user name and password, one row in the "LoginInfo" table (db.UserLoginInfoDao).
 */
@DatabaseTable(tableName = "LoginInfo")
public class UserLoginInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String userName;

    @DatabaseField
    private String passWord;

    UserLoginInfo() {
        // for OrmLite
    }

    public UserLoginInfo(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }
}
