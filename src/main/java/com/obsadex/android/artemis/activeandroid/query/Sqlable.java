/*
 * Type that can render itself as an SQL string through toSql.
 */
package com.obsadex.android.artemis.activeandroid.query;

public interface Sqlable {
    String toSql();
}
