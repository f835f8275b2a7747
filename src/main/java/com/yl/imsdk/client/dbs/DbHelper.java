/*
 * Defines the schema of the per-user chat cache: conversation, message, member and group tables,
 * with the member and group SQL taken from the two DAO classes. It is a SQLiteOpenHelper held as a
 * static singleton that DatabaseManager creates and resets. Both creation and any version upgrade
 * drop all four tables and create them again, so an upgrade never carries old rows forward.
 */
package com.yl.imsdk.client.dbs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.yl.imsdk.client.dbs.dao.IMGroupDao;
import com.yl.imsdk.client.dbs.dao.IMMemberDao;

public class DbHelper extends SQLiteOpenHelper {

    private static final String TAG = DbHelper.class.getSimpleName();

    /**
     * Not volatile; every access goes through the synchronized getInstance, except resetDb.
     */
    private static DbHelper mInstance = null;

    /**
     * The arguments only matter on the first call after a reset; later calls return the existing
     * helper even for a different file name.
     */
    public static synchronized DbHelper getInstance(Context context, String dbName, int dbVersion) {
        if (mInstance == null)
            mInstance = new DbHelper(context, dbName, dbVersion);
        return mInstance;
    }

    public static void resetDb() {
        mInstance = null;
    }

    public DbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // netty_conversation is keyed by window_key, but netty_message has no primary key, so the
        // same msg_id can appear in several rows.
        Log.d(TAG, "createTable<=================");
        //删除原有的表
        dropTable(db);

        //table conversation
        db.execSQL("CREATE TABLE IF NOT EXISTS netty_conversation (window_key TEXT  PRIMARY KEY, window_type INTEGER, window_name TEXT, acked_msg_id INTEGER, msg_time INTEGER, last_msg_id INTEGER, content TEXT, content_type INTEGER, unread_count INTEGER, is_top INTEGER )");

        //table message
        db.execSQL("CREATE TABLE IF NOT EXISTS netty_message (msg_id INTEGER, window_key TEXT, sender_uid INTEGER, sender_point_id TEXT, msg_time INTEGER, content_type TEXT, content TEXT, read_status INTEGER, source_url TEXT, status INTEGER, ctype INTEGER )");

        //user
        db.execSQL(IMMemberDao.CREATE_MEMBER_SQL);

        //group
        db.execSQL(IMGroupDao.CREATE_GROUP_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change wipes the cached data; onCreate then runs dropTable a second time,
        // which is harmless because each drop uses "if exists".
        dropTable(db);
        onCreate(db);
    }

    /**
     * Keep this in step with onCreate: each created table needs a matching drop here, or an
     * upgrade would leave it with its old columns.
     */
    private void dropTable(SQLiteDatabase db) {
        Log.d(TAG, "dropTable<=================");
        //table Conversation
        db.execSQL("drop table if exists netty_conversation");
        //table message
        db.execSQL("drop table if exists netty_message");
        //user
        db.execSQL(IMMemberDao.DROP_MEMBER_SQL);
        //group
        db.execSQL(IMGroupDao.DROP_GROUP_SQL);
    }

    /**
     * The name is a database file name, such as "1001_uu.db"; it returns false when no such file
     * was deleted.
     */
    public static boolean deleteDatabase(Context context, String name) {
        return context.deleteDatabase(name);
    }

}
