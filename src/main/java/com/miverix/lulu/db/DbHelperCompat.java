/*
 * ORMLite open helper for the file "lulu_channel.db" at schema version 24. On creation it makes
 * the Flavors table. On upgrade it changes no tables; it only clears the stored user and removes
 * the "game_gift" preference.
 */
package com.miverix.lulu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.belvaro.lulu.net.utils.INoProguard;
import com.belvaro.lulu.util.SharedPrefs;
import com.miverix.lulu.entities.Flavors;
import com.miverix.lulu.utils.UserManager;

import java.sql.SQLException;

public class DbHelperCompat extends OrmLiteSqliteOpenHelper implements INoProguard {
    Context mContext;
    private static final String OLDER_DB_NAME = "lulu_channel.db";
    private static final int DB_VERSION = 24;


    public DbHelperCompat(Context context) {
        super(context, OLDER_DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {

            // Because this is an if-not-exists call, it does not fail when the table is already
            // present.
            TableUtils.createTableIfNotExists(connectionSource, Flavors.class);


        } catch (SQLException e) {


            Log.e(getClass().getName() + ":DB", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        // Any version change lands here, so existing rows stay as they are while the user and
        // game_gift data are reset.
        UserManager.getInstance().clearUser(mContext);
        SharedPrefs.remove(mContext, "game_gift");
    }
}
