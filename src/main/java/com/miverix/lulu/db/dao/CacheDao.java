/*
 * Stores and reads JSON text in the DB_CachePool table, keyed by its cache_key column, through the
 * shared DBHelper's xUtils DbUtils. A read returns the data of the first row matching the key, or
 * null when there is none. A write looks the key up first. It then either inserts, or deletes all
 * rows with that key and inserts the new object.
 */
package com.miverix.lulu.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.belvaro.lulu.util.StringDigest;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_CachePool;

/**
 * 缓存数据的管理
 */
public class CacheDao {
    private final Class cls = DB_CachePool.class;
    private DBHelper helper;

    public CacheDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    /**
     * 获取缓存的json
     */
    public String getCacheJson(String key) throws DbException {
        if (helper == null) {
            return null;
        }
        StringDigest.checkKey(key);
        return getCacheDataByKey(key);
    }

    private String getCacheDataByKey(String key) throws DbException {
        Selector selector = Selector.from(cls).where("cache_key", "=", key);
        DB_CachePool found = (DB_CachePool) helper.getDbUtils().findFirst(selector);
        return found == null ? null : found.getCacheData();
    }

    private void saveCacheJson(DB_CachePool cacheJson) throws DbException {
        helper.getDbUtils().save(cacheJson);
    }

    private void updateCacheJson(DB_CachePool cacheJson) throws DbException {
        // Deletes before saving so the key ends with one current row; the delete and the save run
        // as two separate calls.
        helper.getDbUtils().delete(cls, WhereBuilder.b("cache_key", "=", cacheJson.getCacheKey()));
        saveCacheJson(cacheJson);
    }

    /**
     * 保存到数据库
     *
     * @throws com.lidroid.xutils.exception.DbException
     */
    public void saveToCache(DB_CachePool cacheJson) throws DbException {
        String data = getCacheDataByKey(cacheJson.getCacheKey());
        // Null and empty stored data both count as no entry, so such a key takes the insert path
        // with no delete.
        if (TextUtils.isEmpty(data)) {
            saveCacheJson(cacheJson);
        } else {
            updateCacheJson(cacheJson);
        }
    }
}
