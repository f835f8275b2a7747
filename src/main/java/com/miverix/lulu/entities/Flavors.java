package com.miverix.lulu.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The game centre's channel, one row in the "Favorite" table (read by db.FlavorsDao).
 */
@DatabaseTable(tableName = "Favorite")
public class Flavors {

    @DatabaseField(generatedId = true, columnName = "_id")
    private int id;

    @DatabaseField(columnName = "channel")
    private String channel;

    public String getChannel() {
        return channel;
    }
}
