/*
 * Keeps the saved login of the user in the LoginInfo table of the shared LuluDbOpenHelper
 * database. insertUserLogin deletes every row and then writes the new UserLoginInfo through
 * ORMLite's DAO, so after a successful call the table holds only that login. getCurrentLogin
 * returns a raw cursor over the user name and password, and updateUserPassword rewrites the
 * password on every row.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.miverix.lulu.entities.UserLoginInfo;

import java.sql.SQLException;

public class UserLoginInfoDao {
	private OrmLiteSqliteOpenHelper dbHelper;
	private final String TABLE_NAME = "LoginInfo";

	public UserLoginInfoDao(Context context) {
		dbHelper = LuluDbOpenHelper.shared(context);
	}

	/**
	 * 获取当前登陆的用户名和密码
	 */
	public Cursor getCurrentLogin() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		String[] colnums = new String[] { "userName", "passWord" };
		if (db.isOpen()) {
			cursor = db.query(TABLE_NAME, colnums, null, null, null, null, null);
		}
		return cursor;
	}

	/**
	 * 插入用户登陆信息（先清空已有记录）
	 * 
	 */
	public int insertUserLogin(UserLoginInfo info) throws SQLException {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int id = 0;
		if (db.isOpen()) {
			 // Emptying first keeps one login in the table; the delete and the insert are separate
			 // steps, so a failed create leaves the table empty.
			 db.delete(TABLE_NAME, "1 = 1", null);
			// ORMLite's create returns the number of rows added, so the result is 1 on success,
			// not a row id.
			id = dbHelper.getDao(UserLoginInfo.class).create(info);
		}
		return id;
	}
	
	/**
	 * 更新用户密码
	 * 
	 * @param password
	 * @return 更新的行数，数据库未打开时为-1
	 */
	public int updateUserPassword(String password) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int __count = -1;
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put("passWord", password);
			// A null where clause updates every row, which here is the single saved login.
			__count = db.update(TABLE_NAME, values, null, null);
		}
		return __count;
	}

}
