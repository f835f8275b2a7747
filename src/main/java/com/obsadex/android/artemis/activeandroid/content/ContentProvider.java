/*
 * Exposes each Model table through the Android content-provider interface, addressed by a uri
 * whose first path segment is the lower-cased table name and whose optional second segment is a
 * row id. table() turns a uri into its TableInfo, and withId() folds the id into the caller's
 * selection. query, insert, delete and update then run against the database that Cache opens for
 * that table. Writes call notifyChange on a uri and query registers its cursor on the uri it was
 * given, so observers of that uri reload. onCreate must run first, to initialize ActiveAndroid and
 * record the authority.
 */
package com.obsadex.android.artemis.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.artemis.activeandroid.Cache;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.TableInfo;

import java.util.List;

/**
 * Serves the Model tables under content://&lt;package&gt;/&lt;table&gt;[/&lt;id&gt;], so that
 * CursorLoaders read them and reload when Model.save() or delete() announces a change.
 */
public class ContentProvider extends android.content.ContentProvider {

    /**
     * The package name captured in onCreate; before that, createUri falls back to the package of
     * Cache's context.
     */
    private static String sAuthority;

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getContext());
        sAuthority = getContext().getPackageName();
        return true;
    }

    /**
     * For the Model of table Item and id 7 the path becomes item/7; with a null id the uri names
     * the whole table.
     */
    public static Uri createUri(Class<? extends Model> type, Long id) {
        String authority = sAuthority != null ? sAuthority : Cache.getContext().getPackageName();
        StringBuilder uri = new StringBuilder("content://").append(authority).append('/')
                .append(Cache.getTableName(type).toLowerCase());
        if (id != null) {
            uri.append('/').append(id);
        }
        return Uri.parse(uri.toString());
    }

    /**
     * The table the uri names, created if needed; null for a table of no Model class met yet.
     */
    private static TableInfo table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // A uri with no path segments names no table, so every caller answers null or 0 for it.
        return segments.isEmpty() ? null : Cache.getTableInfo(segments.get(0));
    }

    private static String withId(Uri uri, TableInfo info, String selection) {
        // A table uri (one segment) leaves the selection as given.
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        // The id segment is parsed as a long, so a non-numeric id throws NumberFormatException
        // before any SQL is built. Example: id column Id, path item/7 and selection a=1 OR b=2
        // give Id=7 AND (a=1 OR b=2); the parentheses keep the OR from escaping the id test.
        String idClause = info.getIdName() + "=" + Long.parseLong(uri.getPathSegments().get(1));
        return selection == null ? idClause : idClause + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        TableInfo info = table(uri);
        if (info == null) {
            return null;
        }
        SQLiteDatabase db = Cache.openTable(info);
        Cursor cursor = db.query(info.getTableName(), projection, withId(uri, info, selection),
                selectionArgs, null, null, sortOrder);
        // Registering the request uri lets a later notifyChange on it mark this cursor's data as
        // changed, which makes a CursorLoader reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        TableInfo info = table(uri);
        if (info == null) {
            return null;
        }
        // A uri with an id segment is one item, otherwise a directory of rows; table Item gives
        // vnd.android.cursor.item/vnd.<package>.item.
        String kind = uri.getPathSegments().size() > 1 ? "vnd.android.cursor.item" : "vnd.android.cursor.dir";
        return kind + "/vnd." + sAuthority + "." + info.getTableName().toLowerCase();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        TableInfo info = table(uri);
        if (info == null) {
            return null;
        }
        long id = Cache.openTable(info).insert(info.getTableName(), null, values);
        // The uri returned and notified names the new row, rebuilt from the table's Model class
        // rather than taken from the request uri.
        Uri result = createUri(info.getType(), id);
        getContext().getContentResolver().notifyChange(result, null);
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        TableInfo info = table(uri);
        if (info == null) {
            return 0;
        }
        int count = Cache.openTable(info).delete(info.getTableName(), withId(uri, info, selection),
                selectionArgs);
        // Notifies on the uri as given, even when no row matched.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        TableInfo info = table(uri);
        if (info == null) {
            return 0;
        }
        int count = Cache.openTable(info).update(info.getTableName(), values,
                withId(uri, info, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
