/*
 * Keeps one SQLite connection for the logged-in user, in a file named after the login id, and
 * shares it as a process-wide singleton. initDB names the file, gets the DbHelper singleton and
 * opens a writable handle. sqliteDB() calls openDb, which reopens a closed handle; when no helper
 * exists yet, it rebuilds one from the user id stored in preferences. closeDB clears every field,
 * resets the DbHelper singleton and drops this manager, so the next instance() call starts fresh.
 * A different user can only get their own file after closeDB, because the helper and the handle
 * are otherwise kept.
 */
package com.yl.imsdk.client.dbs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.yl.lib.tools.PreferenceHelper;

public class DatabaseManager {

    /**
     * Volatile so that the double-checked locking in instance() publishes a fully built manager;
     * closeDB sets it back to null.
     */
    private static volatile DatabaseManager dbInterface = null;

    private final String TAG = DatabaseManager.class.getSimpleName();
    /**
     * Passed to DbHelper; raising it makes onUpgrade drop and recreate every table, which loses
     * the cached data.
     */
    private final int dbVersion = 8;

    private String mLoginUserId = null;
    private String dbName = null;

    private Context mContext = null;

    private DbHelper databaseHelper = null;
    private SQLiteDatabase sqliteDB = null;

    public static DatabaseManager instance() {
        if (dbInterface == null) {
            synchronized (DatabaseManager.class) {
                if (dbInterface == null) {
                    dbInterface = new DatabaseManager();
                }
            }
        }
        return dbInterface;
    }

    public void initCtx(Context ctx) {
        mContext = ctx;
    }

    /**
     * Throws a RuntimeException when context is null, or loginId is empty or "0"; a context stored
     * earlier is kept rather than replaced.
     */
    public void initDB(Context context, String loginId) {
        Log.i(TAG, "====初始化数据库======");
        if (mContext == null) {
            mContext = context;
        }
        if (context != null && !TextUtils.isEmpty(loginId) && !loginId.equals("0")) {
            this.mLoginUserId = loginId;
            // For example, loginId "1001" gives the file "1001_uu.db".
            dbName = mLoginUserId + "_uu.db";
            Log.d(TAG, "DataBaseName = " + dbName);
            databaseHelper = getDbHelper();
            // An already open handle is kept, so a second initDB call for another user still uses
            // the old file until closeDB runs.
            if (sqliteDB == null) {
                sqliteDB = databaseHelper.getWritableDatabase();
            }
        } else {
            throw new RuntimeException("#DBInterface# init DB exception! context=" + context + "==loginId=" + loginId);
        }
    }

    /**
     * The steps clear state for the next user: DbHelper.resetDb lets getDbHelper build a helper
     * with the new name, and clearing dbInterface makes instance() return a new manager.
     */
    public synchronized void closeDB() {
        if (mContext != null) {
        }
        if (sqliteDB != null) {
            sqliteDB.close();
            sqliteDB = null;
        }
        mLoginUserId = null;
        mContext = null;
        dbName = null;
        DbHelper.resetDb();
        databaseHelper = null;
        dbInterface = null;
    }

    /**
     * Does nothing while a handle is open. Otherwise it uses the helper, or falls back to the
     * "userId" preference.
     */
    public synchronized void openDb(boolean isReadonly) {
        if (sqliteDB == null) {
            if (isReadonly) {
                if (databaseHelper != null) {
                    sqliteDB = databaseHelper.getReadableDatabase();
                } else {
                    long userId = PreferenceHelper.readLong(mContext, "user", "userId");
                    Log.w(TAG, "[SQLiteManager]databaseHelper==null==userId=" + userId + "mContext=" + mContext);
                    // A stored id of 0 or less leaves sqliteDB null, so sqliteDB() then returns
                    // null.
                    if (userId > 0) {
                        initDB(mContext, String.valueOf(userId));
                        sqliteDB = databaseHelper.getReadableDatabase();
                    }
                }
            } else {
                if (databaseHelper != null) {
                    sqliteDB = databaseHelper.getWritableDatabase();
                } else {
                    long userId = PreferenceHelper.readLong(mContext, "user", "userId");
                    Log.w(TAG, "[SQLiteManager]databaseHelper==null==userId=" + userId + "mContext=" + mContext);
                    if (userId > 0) {
                        initDB(mContext, String.valueOf(userId));
                        sqliteDB = databaseHelper.getWritableDatabase();
                    }
                }
            }
        }
    }

    /**
     * The context and login id are kept across closeDB(), so the database is reopened for the same
     * user on this object. instance() will still hand out a new manager.
     */
    public final void reopen() {
        Context ctx = mContext;
        String loginId = mLoginUserId;
        closeDB();
        // closeDB cleared mContext, so it is restored before initDB, or before openDb reads
        // preferences with it.
        mContext = ctx;
        if (!TextUtils.isEmpty(loginId)) {
            initDB(ctx, loginId);
        } else {
            // Without a saved login id, the user is taken from the "userId" preference through
            // openDb's fallback.
            openDb(false);
        }
        Log.w(TAG, "[SQLiteManager] reopen this db.");
    }

    /**
     * When dbName is missing, this calls initDB with the stored login id, and initDB calls back
     * here once the name is set; initDB throws if no login id is stored.
     */
    public synchronized DbHelper getDbHelper() {
        Log.d(TAG, "getDbHelper == dbName:" + dbName + ",dbVersion:" + dbVersion + ",context:" + mContext);
        if (TextUtils.isEmpty(dbName)) {
            if (mContext == null)
                throw new RuntimeException("无法指定本地数据库名称");

            Log.i(TAG, "重新指定本地数据库名称");
            initDB(mContext, mLoginUserId);
            Log.i(TAG, "getDbHelper == dbName:" + dbName + ",dbVersion:" + dbVersion + ",context:" + mContext);
        }
        // Once a helper exists, getInstance returns it whatever name is passed, until closeDB
        // resets it.
        return DbHelper.getInstance(mContext, dbName, dbVersion);
    }

    /**
     * Every DAO query and write goes through this, so each call can reopen a closed handle.
     */
    public SQLiteDatabase sqliteDB() {
        openDb(false);
        return sqliteDB;
    }

    /**
     * destroy closes the helper and handle first, then closeDB clears the fields and the
     * singletons.
     */
    protected void release() {
        destroy();
        closeDB();
        databaseHelper = null;
    }

    /**
     * Closes without nulling the fields; exceptions are logged and not rethrown.
     */
    public void destroy() {
        try {
            if (databaseHelper != null)
                databaseHelper.close();
            if (sqliteDB != null)
                sqliteDB.close();
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

}
