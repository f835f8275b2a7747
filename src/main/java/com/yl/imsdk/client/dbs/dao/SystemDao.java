/*
 * Holds only a table name constant, with no schema or queries.
 */
package com.yl.imsdk.client.dbs.dao;

public class SystemDao {
    public static final String TABLES_NAME_SYSTEM_MESSAGE="netty_system";
}
