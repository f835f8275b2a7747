package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The channel the app was installed from, kept in the global database.
 */
@Table(name = "channel")
public class DB_Channel implements INoProguard {

    @Id
    private long id;

    @Column(column = "channel")
    private String channel;

    public DB_Channel() {
    }

    public DB_Channel(String channel) {
        this.channel = channel;
    }


    public String getChannel() {
        return channel;
    }
}
