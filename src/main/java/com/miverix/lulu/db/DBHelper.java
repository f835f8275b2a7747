/*
 * Keeps one shared xUtils DbUtils handle on a per-user SQLite file, with helpers to save, query,
 * update and delete mapped objects. Every helper catches DbException and only logs or prints it,
 * so failures never reach the caller. Query helpers return null when an error is caught. The file
 * name comes from the user id read on the first getInstance call, and later calls reuse that
 * handle until closeDB clears the instance.
 */
package com.miverix.lulu.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.belvaro.lulu.net.utils.INoProguard;
import com.belvaro.lulu.util.LogUtils;
import com.miverix.lulu.utils.UserManager;

import java.util.List;

public class DBHelper implements INoProguard {

    private static DBHelper instance;

    private DbUtils dbUtils;

    /**
     * Passed to DbUtils.create together with DbUpgrade, whose onUpgrade has an empty body, so
     * raising this number adds no migration steps.
     */
    private int dbVersion = 35;

    private DBHelper(Context context) {
        onCreate(context);

    }

    /**
     * The context is used only when no instance exists yet, and later calls ignore it.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    private void onCreate(Context context) {
        dbUtils = DbUtils.create(context, getUserDatabaseName(context),
                dbVersion, new DbUpgrade());
    }

    /**
     * Replaces a row by key: it deletes the first row matching expr, then inserts object. Only one
     * match is removed. Errors are printed and swallowed; the delete and insert run in one
     * transaction, so if the insert fails the old row is kept.
     */
    public void save(Object object, String expr) {
        dbUtils.getDatabase().beginTransaction();
        try {

            // expr is a raw SQL condition, for example "id=5", and only the first row it matches
            // is deleted before the insert.
            Selector selector = Selector.from(object.getClass()).expr(expr);

            Object dbSender = dbUtils.findFirst(selector);

            if (dbSender != null) {

                dbUtils.delete(dbSender);

            }

            dbUtils.save(object);
            // The transaction is marked successful only here, so an exception from findFirst,
            // delete or save skips this line and endTransaction then discards the delete.
            dbUtils.getDatabase().setTransactionSuccessful();

        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            dbUtils.getDatabase().endTransaction();
        }
    }

    public void save(Object object) {
        // A null object is ignored, so nothing is written and nothing is logged.
        if (object == null) {
            return;
        }

        try {

            dbUtils.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    public void saveAll(List<?> list) {
        try {
            dbUtils.saveAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null if DbException is thrown, so callers must check for null before iterating.
     */
    public <T> List<T> getObjList(Class<T> cls) {
        List<T> objList = null;
        try {
            objList = dbUtils.findAll(cls);
        } catch (DbException e) {
            LogUtils.e(e.getMessage());
        }

        return objList;
    }

    public <T> List<T> getObjList(Class<T> cls, String columnName,
                                  boolean descending) {
        // descending true puts the largest values of columnName first.
        Selector selector = Selector.from(cls).orderBy(columnName, descending);
        List<T> objList = null;
        try {
            objList = dbUtils.findAll(selector);
        } catch (DbException e) {
            LogUtils.e(e.getMessage());
        }
        return objList;
    }

    public <T> List<T> getObjList(Class<T> cls, String where, int value) {
        List<T> objList = null;
        try {
            // Matches rows where the named column equals the int value.
            Selector selector = Selector.from(cls).where(where, "=", value);
            objList = dbUtils.findAll(selector);
        } catch (DbException e) {
            LogUtils.e(e.getMessage());
        }

        return objList;
    }

    public void deleteObj(Object clazz) {
        if (clazz == null) {
            return;
        }
        try {

            dbUtils.delete(clazz);
        } catch (DbException e) {
            LogUtils.e(e.getMessage());
        }
    }

    public <T> void deleteById(Class<T> clazz, int id) {

        try {
            dbUtils.deleteById(clazz, id);
        } catch (DbException e) {
            LogUtils.e(e.getMessage());
        }

    }

    public <T> void deleteByWhere(Class<T> clazz, String columnName, Object value) {
        try {
            dbUtils.delete(clazz, WhereBuilder.b(columnName, "=", value));
        } catch (DbException e) {
            LogUtils.e(e.getMessage());
        }

    }

    public <T> void deleteAll(Class<T> clazz) {

        try {
            dbUtils.deleteAll(clazz);
        } catch (DbException e) {
            LogUtils.e(e.getMessage());
        }
    }

    public <T> T getModelById(Class<T> clazz, String id) {
        // The id string is concatenated unquoted, so "42" becomes the condition Id=42, and any
        // quoting the value needs is left to the caller.
        Selector selector = Selector.from(clazz).expr("Id=" + id);

        T dbSender = null;
        try {
            dbSender = dbUtils.findFirst(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return dbSender;
    }

    public <T> T getModelByWhere(Class<T> clazz, String columnName, Object value) {
        Selector selector = Selector.from(clazz).where(columnName, "=", value);
        T t = null;
        try {
            t = dbUtils.findFirst(selector);
        } catch (DbException e) {

            LogUtils.e(e.getMessage());
        }

        return t;

    }

    public void closeDB() {
        // After closing, the instance is cleared, so the next getInstance opens the file for
        // whatever user id is current then.
        if (instance != null) {

            dbUtils.close();
            instance = null;
        }

    }

    public void update(Object object) {
        if (object == null) {
            return;
        }

        try {

            dbUtils.update(object);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    private static String getUserDatabaseName(Context context) {
        // For a user id of 1001 this gives "lulu_1001.db", so each user gets a separate database
        // file.
        return "lulu_" + UserManager.getInstance().getUserId(context) + ".db";
    }

    /**
     * Calls made directly on the returned handle bypass the catch-and-log wrappers above.
     */
    public DbUtils getDbUtils() {
        return dbUtils;
    }

    // Schema upgrades need no migration steps
    public class DbUpgrade implements DbUtils.DbUpgradeListener {

        @Override
        public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
        }
    }

}
