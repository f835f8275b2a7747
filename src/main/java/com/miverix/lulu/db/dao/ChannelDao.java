/*
 * Keeps one channel record in the global database. insert clears the DB_Channel table before
 * saving, and query returns the first row, or a DB_Channel built from "0000" when there is no row
 * or the read throws, so query never returns null.
 */
package com.miverix.lulu.db.dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.miverix.lulu.db.GlobalDbHelper;
import com.miverix.lulu.db.model.DB_Channel;

public class ChannelDao {
    DbUtils dbUtils;

    public ChannelDao(Context context) {
        dbUtils = new GlobalDbHelper(context).getDbUtils();
    }

    public void insert(DB_Channel channel) throws DbException {
        dbUtils.deleteAll(DB_Channel.class);
        dbUtils.save(channel);
    }

    public DB_Channel query() {
        DB_Channel dbChannel = null;
        try {
            dbChannel = dbUtils.findFirst(DB_Channel.class);
        } catch (DbException e) {
            dbChannel = new DB_Channel("0000");
            e.printStackTrace();
        }
        if (null == dbChannel) {
            dbChannel = new DB_Channel("0000");
        }
        return dbChannel;
    }
}
