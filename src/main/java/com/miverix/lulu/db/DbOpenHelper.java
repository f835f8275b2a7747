/*
 * Creates and upgrades a per-user SQLite database whose file name is built from the current HX id.
 * onCreate runs raw CREATE TABLE IF NOT EXISTS statements for five tables and lets ORMLite create
 * the GameEntity table. onUpgrade drops those tables plus the Flavors table and rebuilds through
 * onCreate. A static instance is handed out by getInstance and cleared by closeDB.
 */
package com.miverix.lulu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.miverix.lulu.applib.controller.HXSDKHelper;
import com.miverix.lulu.entities.Flavors;
import com.miverix.lulu.entities.GameEntity;

import java.sql.SQLException;

public class DbOpenHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes Android call onUpgrade on the next open, which drops and recreates
	 * the tables and so discards their data.
	 */
	private static final int DATABASE_VERSION = 14;

	private static DbOpenHelper instance;

	/**
	 * The table name "uers" is also used by onUpgrade's drop statement, so the two must match.
	 */
	private static final String USERNAME_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS uers (nick TEXT, username TEXT PRIMARY KEY,photo TEXT,status INTEGER);";

	private static final String INIVTE_MESSAGE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, time TEXT);";
	private static final String SEARCH_HISTORY_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS search_history (id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,typeid INTEGER);";

	private static final String GROUP_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS user_group (group_id TEXT,group_sociaty TEXT,group_sociaty_game TEXT,group_icon TEXT,group_name TEXT,group_check TEXT, group_create_time TEXT,group_number TEXT,group_owner TEXT,group_server_id TEXT);";

	// 兴趣
	private static final String INTEREST_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS INTEREST_TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT,CONTENT TEXT, SENDER TEXT ,RECEIVER TEXT,PUSH_TIME INTEGER ,UNREAD INTEGER ,MSG_ID TEXT );";

	private DbOpenHelper(Context context) {
		// The file name is fixed when the helper is built; a different HX id needs a new instance,
		// which closeDB allows.
		super(context, getUserDatabaseName(), null, DATABASE_VERSION);
	}

	public static DbOpenHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is stored rather than the caller's, so the helper does not
			// hold on to an Activity.
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	private static String getUserDatabaseName() {
		// The HX id is read at call time; for example, an id of abc gives abc_lulu.db.
		return HXSDKHelper.getInstance().getHXId() + "_lulu.db";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Wraps the database being created so that ORMLite writes through the same connection as
		// the raw statements.
		ConnectionSource cs = new AndroidConnectionSource(db);

		db.execSQL(USERNAME_TABLE_CREATE);
		db.execSQL(INIVTE_MESSAGE_TABLE_CREATE);
		db.execSQL(SEARCH_HISTORY_TABLE_CREATE);
		db.execSQL(GROUP_TABLE_CREATE);
		db.execSQL(INTEREST_TABLE_CREATE);

		try {

			// A SQLException here is only printed, so the raw tables remain even if the GameEntity
			// table fails.
			TableUtils.createTableIfNotExists(cs, GameEntity.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		ConnectionSource cs = new AndroidConnectionSource(db);

		db.execSQL("drop table uers");
		db.execSQL("drop table new_friends_msgs");
		db.execSQL("drop table search_history");
		db.execSQL("drop table user_group");
		db.execSQL("drop table if exists INTEREST_TABLE");

		try {
			
			// With ignoreErrors false, a failing drop throws. The catch prints it and onCreate
			// still runs, but the Flavors drop is skipped if the GameEntity drop threw.
			TableUtils.dropTable(cs, GameEntity.class, false);
			TableUtils.dropTable(cs, Flavors.class, false);
		} catch (SQLException e) {
			e.printStackTrace();
		}


		onCreate(db);
	}

	/**
	 * Opens the writable database if needed just to close it, then clears the singleton. The next
	 * getInstance then builds a helper named for the HX id at that time.
	 */
	public void closeDB() {
		if (instance != null) {
			try {
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			instance = null;
		}
	}

}
