// Stand-in for xUtils 2.x (com.lidroid.xutils, not served by any registry): the query builder of its ORM.
package com.lidroid.xutils.db.sqlite;

/** A query on one model class: a WHERE clause and an ORDER BY. */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.where = whereBuilder;
        return this;
    }

    public Selector where(String column, String op, Object value) {
        this.where = WhereBuilder.b(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        if (where == null) {
            return where(column, op, value);
        }
        where.and(column, op, value);
        return this;
    }

    /** Raw SQL, added to the WHERE clause as it is given. */
    public Selector expr(String expr) {
        if (where == null) {
            where = WhereBuilder.b();
        }
        where.expr(expr);
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        this.orderBy = '"' + column + '"' + (desc ? " DESC" : " ASC");
        return this;
    }

    public WhereBuilder getWhereBuilder() {
        return where;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
