/*
 * Maps one cached reply to the cache_pool table through xUtils annotations: the @Id key, the
 * request key in cache_key and the stored text in cache_data. Only the key and the data have
 * getters, so values are filled in by the mapping.
 */
package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A cached server reply (JSON) under its request key.
 */
@Table(name = "cache_pool")
public class DB_CachePool implements INoProguard {

    @Id
    private long id;

    @Column(column = "cache_key")
    private String cacheKey;

    @Column(column = "cache_data")
    private String cacheData;


    public String getCacheKey() {
        return cacheKey;
    }

    public String getCacheData() {
        return cacheData;
    }
}
