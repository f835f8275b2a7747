/*
 * Maps a Model subclass's column fields to and from one SQLite row by reflection. save() reads
 * each column field listed by TableInfo, encodes it with putValue into ContentValues, then updates
 * or inserts the row. loadFromCursor does the reverse, decoding each column by the field's type.
 * Both rely on Cache for the table info and the open database. save and delete then update the
 * entity cache and notify the uri ContentProvider builds for the type and id. mId stays null until
 * a save or a cursor load sets it.
 */
package com.obsadex.android.artemis.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obsadex.android.artemis.activeandroid.content.ContentProvider;
import com.obsadex.android.artemis.activeandroid.query.Select;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A row of the table of its class. save() inserts it the first time and updates it after;
 * every change is announced on the class's ContentProvider uri so that loaders reload.
 */
public abstract class Model {

    /**
     * Null means the object has no row yet; save() and loadFromCursor are the places that set it.
     */
    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        final TableInfo info = Cache.getTableInfo(getClass());
        final SQLiteDatabase db = Cache.openTable(info);
        final ContentValues values = new ContentValues();
        // TableInfo made every column field accessible, so the IllegalAccessException here is only
        // rethrown unchecked.
        for (Map.Entry<String, Field> entry : info.getColumns().entrySet()) {
            try {
                putValue(values, entry.getKey(), entry.getValue().get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // With an id the row is matched on the id column, e.g. mId 7 gives "<idName>=?" with the
        // argument "7".
        if (mId != null) {
            int rows = db.update(info.getTableName(), values, info.getIdName() + "=?",
                    new String[]{String.valueOf(mId)});
            if (rows == 0) {
                // the row was deleted meanwhile: store it again under its id
                values.put(info.getIdName(), mId);
                db.insert(info.getTableName(), null, values);
            }
        } else {
            // SQLiteDatabase.insert returns the new row id, which becomes this object's id.
            mId = db.insert(info.getTableName(), null, values);
        }
        // The cache is updated after the write, so it holds an object whose id matches a stored
        // row.
        Cache.addEntity(this);
        notifyChange(getClass(), mId);
        return mId;
    }

    public final void delete() {
        // An unsaved object has no row, so nothing is deleted or notified.
        if (mId != null) {
            delete(getClass(), mId);
        }
    }

    /**
     * Deletes by type and id without loading the object, then drops it from the cache and notifies
     * the same uri as save.
     */
    public static void delete(Class<? extends Model> type, long id) {
        TableInfo info = Cache.getTableInfo(type);
        Cache.openTable(info).delete(info.getTableName(), info.getIdName() + "=?",
                new String[]{String.valueOf(id)});
        Cache.removeEntity(type, id);
        notifyChange(type, id);
    }

    /**
     * The rows of type whose column foreignKey refers to this row.
     */
    protected <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where(foreignKey + "=?", getId()).execute();
    }

    @SuppressWarnings("unchecked")
    public final void loadFromCursor(Cursor cursor) {
        final TableInfo info = Cache.getTableInfo(getClass());
        for (Map.Entry<String, Field> entry : info.getColumns().entrySet()) {
            // A column missing from the cursor's projection is skipped, and the field keeps its
            // current value.
            int index = cursor.getColumnIndex(entry.getKey());
            if (index < 0) {
                continue;
            }
            Field field = entry.getValue();
            Class<?> type = field.getType();
            // SQL NULL cannot be set on a primitive, so such a field keeps its value; object-typed
            // fields fall through with value null and are cleared.
            if (cursor.isNull(index) && type.isPrimitive()) {
                continue;
            }
            Object value = null;
            if (!cursor.isNull(index)) {
                if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == short.class || type == Short.class) {
                    value = cursor.getShort(index);
                } else if (type == byte.class || type == Byte.class) {
                    // The byte is read as an int and narrowed, e.g. 300 would become 44; putValue
                    // only writes Byte values, which fit.
                    value = (byte) cursor.getInt(index);
                } else if (type == boolean.class || type == Boolean.class) {
                    // putValue stores booleans as 1 or 0; any nonzero value reads as true.
                    value = cursor.getInt(index) != 0;
                } else if (type == float.class || type == Float.class) {
                    value = cursor.getFloat(index);
                } else if (type == double.class || type == Double.class) {
                    value = cursor.getDouble(index);
                } else if (type == String.class) {
                    value = cursor.getString(index);
                } else if (type == char.class || type == Character.class) {
                    String s = cursor.getString(index);
                    value = s.length() > 0 ? s.charAt(0) : null;
                } else if (type == byte[].class) {
                    value = cursor.getBlob(index);
                } else if (type == Date.class) {
                    // Dates are stored by putValue as epoch milliseconds from getTime().
                    value = new Date(cursor.getLong(index));
                } else if (type.isEnum()) {
                    // Enums are stored by name(), so valueOf maps the text back to the same
                    // constant.
                    value = Enum.valueOf((Class<Enum>) type, cursor.getString(index));
                } else if (TableInfo.isModel(type)) {
                    Class<? extends Model> modelType = (Class<? extends Model>) type;
                    long id = cursor.getLong(index);
                    value = Cache.getEntity(modelType, id);
                    if (value == null) {
                        value = new Select().from(modelType)
                                .where(Cache.getTableInfo(modelType).getIdName() + "=?", id)
                                .executeSingle();
                    }
                }
            }
            try {
                field.set(this, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // The id column is not in getColumns(), so it is read separately after the fields.
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
    }

    /**
     * Must mirror loadFromCursor's decoding: Boolean as 1/0, Date as milliseconds, Enum as name,
     * Model as its id. A value of any other type adds nothing to values.
     */
    private static void putValue(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Short) {
            values.put(name, (Short) value);
        } else if (value instanceof Byte) {
            values.put(name, (Byte) value);
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(name, (Float) value);
        } else if (value instanceof Double) {
            values.put(name, (Double) value);
        } else if (value instanceof String || value instanceof Character) {
            values.put(name, value.toString());
        } else if (value instanceof byte[]) {
            values.put(name, (byte[]) value);
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else if (value instanceof Enum) {
            values.put(name, ((Enum<?>) value).name());
        } else if (value instanceof Model) {
            // The referenced model's id is written, so it must have been saved first to have one.
            values.put(name, ((Model) value).getId());
        }
    }

    private static void notifyChange(Class<? extends Model> type, Long id) {
        if (Cache.getContext() != null) {
            Cache.getContext().getContentResolver()
                    .notifyChange(ContentProvider.createUri(type, id), null);
        }
    }

    @Override
    public String toString() {
        // Table name and id, e.g. "Game@7", or "Game@null" before the first save.
        return Cache.getTableName(getClass()) + "@" + getId();
    }
}
