/*
 * Table and column names for the ResourceRepository entity, shared by its @Table and @Column
 * annotations so that mappings and queries use the same strings.
 */
package com.obsadex.android.download.data.model.column;

public interface IRepositoryColumn {
    String TABLE_NAME = "ResourceRepository";

    String COLUMN_REPOSITORY_ID = "_id";

    /**
     * 显示名称
     */
    String COLUMN_NAME = "name";

    /**
     * 索引-标识
     */
    String COLUMN_URI = "uri";

    /**
     * 消费标识
     */
    String COLUMN_CONSUME = "consume";

    /**
     * 扩展数据
     */
    String COLUMN_EXTRA_DATA = "extraData";

    String FK_COLUMN_TASK ="task";


}
