// Stand-in for xUtils 2.x (com.lidroid.xutils, not served by any registry): its SQLite ORM. Model classes
// are stored by reflection: every non-static, non-transient field of a supported type is a column, the
// @Id field (else a field named "id" or "_id") is the key, auto-incremented when it is an integer.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    /** Called when the stored schema version is older than the one asked for. */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase database;
    private final Set<String> tables = new HashSet<String>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return create(context, dbName, 1, null);
    }

    public static DbUtils create(Context context, String dbDir, String dbName) {
        File dir = new File(dbDir);
        dir.mkdirs();
        return open(SQLiteDatabase.openOrCreateDatabase(new File(dir, dbName), null), 1, null);
    }

    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        return open(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null), dbVersion, listener);
    }

    /**
     * Every create call ends here with a new object over a freshly opened database, whereas xUtils
     * keeps one instance per database and hands that instance back on later calls with the same
     * name.
     */
    private static DbUtils open(SQLiteDatabase database, int version, DbUpgradeListener listener) {
        DbUtils db = new DbUtils(database);
        int old = database.getVersion();
        if (old != version) {
            // With no listener, a changed version is only written over and the tables and rows are
            // kept, whereas xUtils drops all tables in that case. A database at version 0 has just
            // been made, so no listener runs then.
            if (old != 0 && listener != null) {
                listener.onUpgrade(db, old, version);
            }
            database.setVersion(version);
        }
        return db;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void close() {
        database.close();
    }

    // ---- schema ----

    private static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class || t == java.sql.Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** The stored fields of a type by column name; the key field comes first. */
    private static Map<String, Field> columns(Class<?> type) {
        Map<String, Field> columns = new LinkedHashMap<String, Field>();
        Field id = idField(type);
        if (id != null) {
            columns.put(columnName(id), id);
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.getAnnotation(Transient.class) != null || sqlType(f.getType()) == null) {
                    continue;
                }
                String name = columnName(f);
                if (!columns.containsKey(name)) {
                    f.setAccessible(true);
                    columns.put(name, f);
                }
            }
        }
        return columns;
    }

    private static String columnName(Field f) {
        Id id = f.getAnnotation(Id.class);
        if (id != null && id.column().length() > 0) {
            return id.column();
        }
        Column column = f.getAnnotation(Column.class);
        return column != null && column.column().length() > 0 ? column.column() : f.getName();
    }

    private static Field idField(Class<?> type) {
        Field named = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                if (f.getAnnotation(Id.class) != null) {
                    f.setAccessible(true);
                    return f;
                }
                if (named == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                    named = f;
                }
            }
        }
        if (named != null) {
            named.setAccessible(true);
        }
        return named;
    }

    private static boolean isAutoId(Field id) {
        Class<?> t = id.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    public void createTableIfNotExist(Class<?> type) throws DbException {
        String table = tableName(type);
        if (tables.contains(table)) {
            return;
        }
        Field id = idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : columns(type).entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
            if (e.getValue() == id) {
                sql.append(isAutoId(id) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            } else {
                Column column = e.getValue().getAnnotation(Column.class);
                if (column != null && column.defaultValue().length() > 0) {
                    sql.append(" DEFAULT '").append(column.defaultValue().replace("'", "''")).append('\'');
                }
            }
        }
        if (first) {
            throw new DbException("no columns in " + type.getName());
        }
        exec(sql.append(')').toString());
        tables.add(table);
    }

    public void dropTable(Class<?> type) throws DbException {
        String table = tableName(type);
        exec("DROP TABLE IF EXISTS \"" + table + "\"");
        tables.remove(table);
    }

    private void exec(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ---- writing ----

    private static Object idValue(Object entity, Field id) throws DbException {
        try {
            return id == null ? null : id.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static boolean hasId(Object value) {
        return value != null && !(value instanceof Number && ((Number) value).longValue() == 0);
    }

    private static ContentValues values(Object entity, boolean withId, String... only) throws DbException {
        Field id = idField(entity.getClass());
        Set<String> wanted = null;
        if (only != null && only.length > 0) {
            wanted = new HashSet<String>();
            for (String s : only) {
                wanted.add(s);
            }
        }
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : columns(entity.getClass()).entrySet()) {
                Field f = e.getValue();
                if ((f == id && !withId) || (wanted != null && !wanted.contains(e.getKey()))) {
                    continue;
                }
                put(values, e.getKey(), f.get(entity));
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Boolean) {
            values.put(key, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Date) {
            values.put(key, ((Date) v).getTime());
        } else if (v instanceof byte[]) {
            values.put(key, (byte[]) v);
        } else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(key, ((Number) v).longValue());
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else {
            values.put(key, String.valueOf(v));
        }
    }

    private long insert(Object entity, boolean replace) throws DbException {
        createTableIfNotExist(entity.getClass());
        Field id = idField(entity.getClass());
        boolean withId = id != null && (!isAutoId(id) || hasId(idValue(entity, id)));
        try {
            return database.insertWithOnConflict(tableName(entity.getClass()), null, values(entity, withId),
                    replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_ABORT);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void save(Object entity) throws DbException {
        if (insert(entity, false) < 0) {
            throw new DbException("insert failed: " + entity.getClass().getName());
        }
    }

    /** Inserts and writes the new row id into the entity's auto key. */
    public boolean saveBindingId(Object entity) throws DbException {
        long rowId = insert(entity, false);
        if (rowId < 0) {
            return false;
        }
        Field id = idField(entity.getClass());
        if (id != null && isAutoId(id)) {
            try {
                if (id.getType() == int.class || id.getType() == Integer.class) {
                    id.set(entity, (int) rowId);
                } else {
                    id.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
        return true;
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                save(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Replaces the row with the entity's key, or inserts it when it has none. */
    public void saveOrUpdate(Object entity) throws DbException {
        Field id = idField(entity.getClass());
        if (id != null && hasId(idValue(entity, id))) {
            insert(entity, true);
        } else {
            saveBindingId(entity);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Writes the given columns (all where none are named) of the row with the entity's key. */
    public void update(Object entity, String... columns) throws DbException {
        createTableIfNotExist(entity.getClass());
        Field id = idField(entity.getClass());
        if (id == null) {
            throw new DbException("no id in " + entity.getClass().getName());
        }
        try {
            database.update(tableName(entity.getClass()), values(entity, false, columns),
                    "\"" + columnName(id) + "\" = ?", new String[]{WhereBuilder.b("x", "=", idValue(entity, id)).getArgs()[0]});
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ---- deleting ----

    public void delete(Object entity) throws DbException {
        Field id = idField(entity.getClass());
        if (id == null) {
            throw new DbException("no id in " + entity.getClass().getName());
        }
        delete(entity.getClass(), WhereBuilder.b(columnName(id), "=", idValue(entity, id)));
    }

    public void deleteById(Class<?> type, Object idValue) throws DbException {
        Field id = idField(type);
        if (id == null) {
            throw new DbException("no id in " + type.getName());
        }
        delete(type, WhereBuilder.b(columnName(id), "=", idValue));
    }

    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        createTableIfNotExist(type);
        try {
            database.delete(tableName(type), where == null || where.getWhereItemSize() == 0 ? null : where.toSql(),
                    where == null ? null : where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> type) throws DbException {
        delete(type, null);
    }

    // ---- reading ----

    public <T> List<T> findAll(Class<T> type) throws DbException {
        return findAll(Selector.from(type));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        // A missing table is created here and an empty list is returned, whereas xUtils returns
        // null for a table that does not exist yet.
        createTableIfNotExist(type);
        WhereBuilder where = selector.getWhereBuilder();
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            // Only the selector's where part and order reach the query, so any limit or offset is
            // not applied here, unlike in xUtils.
            cursor = database.query(tableName(type), null,
                    where == null || where.getWhereItemSize() == 0 ? null : where.toSql(),
                    where == null ? null : where.getArgs(), null, null, selector.getOrderBy());
            Map<String, Field> columns = columns(type);
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                Object entity = ctor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field f = columns.get(cursor.getColumnName(i));
                    if (f != null && !cursor.isNull(i)) {
                        f.set(entity, read(cursor, i, f.getType()));
                    }
                }
                result.add((T) entity);
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public <T> T findFirst(Class<T> type) throws DbException {
        return findFirst(Selector.from(type));
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> all = findAll(selector);
        return all.isEmpty() ? null : all.get(0);
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(i);
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        }
        if (t == Date.class) {
            return new Date(c.getLong(i));
        }
        if (t == java.sql.Date.class) {
            return new java.sql.Date(c.getLong(i));
        }
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == byte[].class) {
            return c.getBlob(i);
        }
        return c.getString(i);
    }
}
