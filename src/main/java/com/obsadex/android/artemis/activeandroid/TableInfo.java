/*
 * Derives one Model class's table schema by reflection. The constructor walks the class and its
 * superclasses up to Model. It collects the non-static @Column fields whose type sqlType can
 * store, keyed by column name. getCreateSql and getIndexSql turn that map into DDL, and Model uses
 * getColumns for save and load. getReferencedTypes lists the other Model types that columns point
 * to.
 */
package com.obsadex.android.artemis.activeandroid;

import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.obsadex.android.artemis.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The table of one Model class: its name (@Table or the class's simple name), its id column
 * and its @Column fields, with the SQL that creates it. Fields of types with no SQL form are
 * left out of the table.
 */
public final class TableInfo {

    private final Class<? extends Model> mType;
    private final String mTableName;
    private final String mIdName;
    /**
     * Insertion order is kept, so CREATE TABLE lists columns in discovery order, subclass fields
     * first.
     */
    private final Map<String, Field> mColumns = new LinkedHashMap<String, Field>();

    TableInfo(Class<? extends Model> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        mTableName = table != null ? table.name() : type.getSimpleName();
        mIdName = table != null ? table.id() : Table.DEFAULT_ID_NAME;
        // The subclass is walked first, so its field wins when a superclass field maps to the same
        // column name. Model's own mId is never a column.
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                // An empty @Column name falls back to the field name.
                String name = column.name().length() > 0 ? column.name() : field.getName();
                if (!mColumns.containsKey(name)) {
                    // Made accessible here so Model can read and set private fields without
                    // further checks.
                    field.setAccessible(true);
                    mColumns.put(name, field);
                }
            }
        }
    }

    public Class<? extends Model> getType() {
        return mType;
    }

    public String getTableName() {
        return mTableName;
    }

    public String getIdName() {
        return mIdName;
    }

    public Map<String, Field> getColumns() {
        return mColumns;
    }

    @SuppressWarnings("unchecked")
    Collection<Class<? extends Model>> getReferencedTypes() {
        List<Class<? extends Model>> types = new ArrayList<Class<? extends Model>>();
        for (Field field : mColumns.values()) {
            // Self-references are left out. A type referenced by two fields is listed twice.
            if (isModel(field.getType()) && field.getType() != mType) {
                types.add((Class<? extends Model>) field.getType());
            }
        }
        return types;
    }

    @SuppressWarnings("unchecked")
    String getCreateSql() {
        // E.g. table "Game" with id "id" and a Model field "owner" to table "Member" with CASCADE
        // gives "CREATE TABLE IF NOT EXISTS Game (id INTEGER PRIMARY KEY AUTOINCREMENT, owner
        // INTEGER REFERENCES Member(id) ON DELETE CASCADE)".
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mTableName)
                .append(" (").append(mIdName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> entry : mColumns.entrySet()) {
            Field field = entry.getValue();
            sql.append(", ").append(entry.getKey()).append(' ').append(sqlType(field.getType()));
            if (isModel(field.getType())) {
                // The target's TableInfo gives the referenced table and id column names. The
                // action's enum name has '_' turned into a space, so SET_NULL becomes SET NULL.
                TableInfo target = Cache.getTableInfo((Class<? extends Model>) field.getType());
                sql.append(" REFERENCES ").append(target.getTableName()).append('(')
                        .append(target.getIdName()).append(") ON DELETE ")
                        .append(field.getAnnotation(Column.class).onDelete().name().replace('_', ' '));
            }
        }
        return sql.append(')').toString();
    }

    List<String> getIndexSql() {
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, Field> entry : mColumns.entrySet()) {
            if (entry.getValue().getAnnotation(Column.class).index()) {
                // One index per flagged column, named index_<table>_<column>; IF NOT EXISTS lets
                // it run again without error.
                list.add("CREATE INDEX IF NOT EXISTS index_" + mTableName + "_" + entry.getKey()
                        + " ON " + mTableName + "(" + entry.getKey() + ")");
            }
        }
        return list;
    }

    static boolean isModel(Class<?> type) {
        return Model.class.isAssignableFrom(type);
    }

    /**
     * INTEGER, REAL, TEXT or BLOB; null for a type that is not stored.
     */
    static String sqlType(Class<?> type) {
        // Booleans, Dates and Model references are INTEGER because putValue writes them as 1/0,
        // milliseconds and ids.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class
                || type == Byte.class || type == boolean.class || type == Boolean.class
                || type == java.util.Date.class || isModel(type)) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class
                || type == Double.class) {
            return "REAL";
        } else if (type == String.class || type == char.class || type == Character.class
                || type.isEnum()) {
            return "TEXT";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        // Null makes the constructor leave the field out of the table.
        return null;
    }
}
