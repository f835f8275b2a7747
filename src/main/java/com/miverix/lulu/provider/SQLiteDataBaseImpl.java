/*
 * Serves the current login from the UserLoginInfoDao database helper created with the context,
 * while the user-list query returns null.
 */
package com.miverix.lulu.provider;

import android.content.Context;
import android.database.Cursor;

import com.miverix.lulu.db.UserLoginInfoDao;

/**
 * ClassName: SQLiteDataBaseImpl
 * 
 * @Description: sqllite存储
 */
public class SQLiteDataBaseImpl extends LuluDataOpera {

    UserLoginInfoDao mDao;

    public SQLiteDataBaseImpl(Context context) {
        super(context);
        mDao = new UserLoginInfoDao(context);
    }

    @Override
    public Cursor getCurrentUser() {
        // Stays null when mDao is null, so callers must handle a null Cursor.
        Cursor c = null;
        if (mDao != null) {
            c = mDao.getCurrentLogin();
        }
        return c;
    }

    @Override
    public Cursor getUserList() {
        // Always returns null, so no user list comes from this store.
        return null;
    }

    @Override
    public void deleteUserByMemberId(int id) {
    }

}
