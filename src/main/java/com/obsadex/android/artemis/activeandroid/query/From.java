/*
 * Builds and runs a SELECT * over one Model table. Each where() call adds a parenthesized clause
 * and its arguments in order, and toSql and getArguments turn these into the SQL text and bound
 * strings that execute hands to rawQuery. For each row, execute reuses the entity Cache already
 * holds for that id or else makes a new instance, then fills it from the cursor and puts it in the
 * cache. executeSingle and exists both run the full query and only inspect the resulting list.
 */
package com.obsadex.android.artemis.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obsadex.android.artemis.activeandroid.Cache;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one Model table, narrowed by where clauses (joined with AND, values bound to their
 * "?" in order). Loaded rows come back as the same objects while they stay in the entity cache.
 */
public final class From implements Sqlable {

    private final Class<? extends Model> mType;
    /**
     * Clauses so far, each wrapped in parentheses; while empty, toSql adds no WHERE.
     */
    private final StringBuilder mWhere = new StringBuilder();
    /**
     * Arguments of every clause, in the order their "?" appear in the SQL.
     */
    private final List<Object> mArguments = new ArrayList<Object>();

    From(Class<? extends Model> type) {
        mType = type;
    }

    public From where(String clause) {
        if (mWhere.length() > 0) {
            mWhere.append(" AND ");
        }
        // Wrapping keeps an OR inside one clause from binding across the AND: where("a=1 OR b=2")
        // then where("c=3") gives (a=1 OR b=2) AND (c=3).
        mWhere.append('(').append(clause).append(')');
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause);
        // A null varargs array adds no arguments.
        if (args != null) {
            for (Object arg : args) {
                mArguments.add(arg);
            }
        }
        return this;
    }

    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder("SELECT * FROM ")
                .append(Cache.getTableName(mType));
        if (mWhere.length() > 0) {
            sql.append(" WHERE ").append(mWhere);
        }
        return sql.toString();
    }

    public String[] getArguments() {
        String[] args = new String[mArguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = mArguments.get(i);
            // Booleans bind as 1 or 0, Models as their id, enums as their constant name, and
            // anything else through String.valueOf, so a null argument binds as the text "null".
            if (arg instanceof Boolean) {
                args[i] = ((Boolean) arg) ? "1" : "0";
            } else if (arg instanceof Model) {
                args[i] = String.valueOf(((Model) arg).getId());
            } else if (arg instanceof Enum) {
                args[i] = ((Enum<?>) arg).name();
            } else {
                args[i] = String.valueOf(arg);
            }
        }
        return args;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        TableInfo info = Cache.getTableInfo(mType);
        SQLiteDatabase db = Cache.openTable(info);
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(toSql(), getArguments());
        try {
            // The id column index is read once; each row's id is the key for looking up an already
            // loaded entity.
            int idIndex = cursor.getColumnIndex(info.getIdName());
            while (cursor.moveToNext()) {
                T entity = (T) Cache.getEntity(mType, cursor.getLong(idIndex));
                if (entity == null) {
                    // Needs an accessible no-argument constructor; its failures turn into the
                    // IllegalStateException below.
                    entity = (T) mType.newInstance();
                }
                entity.loadFromCursor(cursor);
                // Adding after loading keeps the cache pointing at this filled object for later
                // queries.
                Cache.addEntity(entity);
                list.add(entity);
            }
        } catch (InstantiationException e) {
            throw new IllegalStateException(mType + " needs a public no-argument constructor", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(mType + " needs a public no-argument constructor", e);
        } finally {
            // The cursor is closed even when instantiation fails partway through the rows.
            cursor.close();
        }
        return list;
    }

    public <T extends Model> T executeSingle() {
        // No LIMIT is added, so every matching row is loaded before the first is returned; null
        // when none match.
        List<T> list = execute();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean exists() {
        // Also loads every matching row just to test for one.
        return !execute().isEmpty();
    }
}
