package com.obsadex.android.artemis.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.LruCache;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the application context, the database, the table of every Model class met so far and
 * the loaded entities by table and id. A table is created the first time its class is used.
 */
public final class Cache {

    public static final String DATABASE_NAME = "artemis.db";
    private static final int DATABASE_VERSION = 1;

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, TableInfo> sTables = new ConcurrentHashMap<Class<?>, TableInfo>();
    private static final Set<String> sCreatedTables = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private static final Object sCreateLock = new Object();
    private static final LruCache<String, Model> sEntities = new LruCache<String, Model>(1024);

    private Cache() {
    }

    /**
     * Opens the database of the application; again for the same application it does nothing.
     */
    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sHelper != null && sContext == appContext) {
            return;
        }
        dispose();
        sContext = appContext;
        sHelper = new SQLiteOpenHelper(sContext, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created on first use of their Model class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void dispose() {
        sEntities.evictAll();
        sCreatedTables.clear();
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = null;
        sContext = null;
    }

    public static synchronized boolean isInitialized() {
        return sHelper != null;
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return sHelper.getWritableDatabase();
    }

    public static TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            sTables.put(type, new TableInfo(type));
            info = sTables.get(type);
        }
        return info;
    }

    /**
     * The table of a Model class already met, by its name in any case; null if none.
     */
    public static TableInfo getTableInfo(String tableName) {
        for (TableInfo info : sTables.values()) {
            if (info.getTableName().equalsIgnoreCase(tableName)) {
                return info;
            }
        }
        return null;
    }

    public static String getTableName(Class<? extends Model> type) {
        return getTableInfo(type).getTableName();
    }

    /**
     * The database, with the table of the given class (and of the classes it refers to) created.
     * The creation runs in a transaction taken before the creation lock, so a thread that holds a
     * transaction never waits for a thread that waits for it. Inside another transaction the
     * table is not marked as created, since that transaction may still roll it back.
     */
    public static SQLiteDatabase openTable(TableInfo info) {
        SQLiteDatabase db = openDatabase();
        if (sCreatedTables.contains(info.getTableName())) {
            return db;
        }
        boolean nested = db.inTransaction();
        db.beginTransaction();
        try {
            synchronized (sCreateLock) {
                for (Class<? extends Model> referenced : info.getReferencedTypes()) {
                    openTable(getTableInfo(referenced));
                }
                db.execSQL(info.getCreateSql());
                for (String indexSql : info.getIndexSql()) {
                    db.execSQL(indexSql);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (!nested) {
            sCreatedTables.add(info.getTableName());
        }
        return db;
    }

    static String key(TableInfo info, long id) {
        return info.getTableName() + "@" + id;
    }

    public static Model getEntity(Class<? extends Model> type, long id) {
        return sEntities.get(key(getTableInfo(type), id));
    }

    public static void addEntity(Model entity) {
        sEntities.put(key(getTableInfo(entity.getClass()), entity.getId()), entity);
    }

    public static void removeEntity(Class<? extends Model> type, long id) {
        sEntities.remove(key(getTableInfo(type), id));
    }
}
