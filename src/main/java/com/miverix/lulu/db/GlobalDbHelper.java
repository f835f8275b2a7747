/*
 * Uses the name "lulu_global_db" both as a SQLiteOpenHelper database and for an xUtils DbUtils
 * handle, so both refer to the same file. The open helper's lifecycle creates the DB_Channel table
 * through that handle. onCreate and onUpgrade run only when a database is requested from this
 * helper, not from utils.
 */
package com.miverix.lulu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.db.model.DB_Channel;

public class GlobalDbHelper extends SQLiteOpenHelper implements INoProguard {
    private static final String DB_NAME = "lulu_global_db";
    private static final int VERSION = 1;
    private DbUtils utils;
    private Context mContext;

    public GlobalDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
        mContext = context;
        utils = DbUtils.create(context, DB_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        try {

            utils.createTableIfNotExist(DB_Channel.class);


        } catch (DbException e) {


            Log.e(getClass().getName() + ":DB", e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // queryChannel runs first, and then onCreate runs again; because creation uses
        // createTableIfNotExist, an existing table is left as it is.
        new FlavorsDao(mContext).queryChannel();

        onCreate(sqLiteDatabase);
    }

    /**
     * Replaces the first row matching the raw condition expr with object. Unlike DBHelper.save, no
     * transaction wraps the two steps, so the delete and the insert each take effect on their own.
     */
    public void save(Object object, String expr) {
        try {

            Selector selector = Selector.from(object.getClass()).expr(expr);

            Object dbSender = utils.findFirst(selector);

            if (dbSender != null) {

                utils.delete(dbSender);

            }

            utils.save(object);

        } catch (DbException e) {
            Log.e(getClass().getName() + ":DB", e.getMessage());
            e.printStackTrace();
        }
    }

    public DbUtils getDbUtils() {
        return utils;
    }
}
