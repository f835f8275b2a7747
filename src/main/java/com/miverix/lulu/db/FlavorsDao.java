/*
 * Keeps one channel code in the Favorite table of the shared LuluDbOpenHelper database.
 * insertChannel writes the code and queryChannel reads it back, with "0000" standing for none.
 */
package com.miverix.lulu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 游戏中心:游戏渠道
 * 
 */
public class FlavorsDao {

    private static final String TABLE_NAME = "Favorite";

    private static final String _id = "_id";

    private static final String COLUMN_FLAVORS = "channel";

    private SQLiteOpenHelper dbHelper;

    public FlavorsDao(Context context) {
        this.dbHelper = LuluDbOpenHelper.shared(context);
    }

    /**
     * 读取保存的指定渠道编号
     * 
     * @return 渠道编号，没有记录时为"0000"
     */
    public String queryChannel() {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String flavor = "0000";

        if (db.isOpen()) {
            Cursor c = db.query(TABLE_NAME, null, null, null, null, null, null);

            // Takes the last row the query returns, so if several rows exist, that one wins.
            if (c.moveToLast()) {
                flavor = c.getString(c.getColumnIndexOrThrow(COLUMN_FLAVORS));
                Log.i("channel", flavor);
            }

            c.close();
        }
        return flavor;
    }

    /**
     * 插入一条当前渠道编号
     * 
     * @param falavs 渠道编号
     * 
     * @return 新插入的行号，更新或失败时为-1
     */
    public long insertChannel(String falavs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        long count = -1;

        if (db.isOpen()) {

            ContentValues cv = new ContentValues();
            cv.put(COLUMN_FLAVORS, falavs);

            // A stored "0000" cannot be told apart from no row, so it leads to another insert. An
            // existing code is otherwise overwritten in every row, because update has no where
            // clause.
            if (queryChannel().equals("0000")) {
                count = db.insert(TABLE_NAME, null, cv);
            } else {
                db.update(TABLE_NAME, cv, null, null);
            }

        }
        return count;
    }

}
