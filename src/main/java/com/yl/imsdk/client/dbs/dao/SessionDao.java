/*
 * Stores one row per conversation, keyed by window_key, holding its name, type, last message
 * summary, acknowledged and last message ids, unread count and pin flag. Every write goes through
 * the private insertOrUpdate, which checks whether the key exists and then updates or inserts the
 * whole row. insertSession derives the unread count and clears the pin flag, while updateSession
 * takes both from the SessionWindow. Readers get cursors for sessions with messages, pinned or
 * unpinned sessions, or a single key, or lists built through SessionWindow.setCursor; the cursor
 * methods return null when the query fails.
 */
package com.yl.imsdk.client.dbs.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.common.entity.SessionWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SessionDao {
    public static final String TABLES_NAME_CONVERSATION="netty_conversation";
    public static final String WINDOW_KEY="window_key";
    public static final String WINDOW_TYPE="window_type";
    public static final String WINDOW_NAME="window_name";
    public static final String ACKED_MSG_ID="acked_msg_id";
    public static final String LAST_MSG_ID="last_msg_id";
    public static final String MSG_TIME="msg_time";
    public static final String LAST_CONTENT="content";
    public static final String LAST_CONTENT_TYPE="content_type";
    public static final String UNREAD_COUNT="unread_count";
    public static final String IS_TOP = "is_top";//是否置顶 大于0 置顶 0未置顶

    /**
     * window_key is the primary key, so a second plain insert with the same key fails;
     * insertOrUpdate avoids that by updating instead.
     */
    public static final String CREATE_SESSION_WINDOW_SQL="CREATE TABLE IF NOT EXISTS "+TABLES_NAME_CONVERSATION+" ("+
            WINDOW_KEY+" TEXT  PRIMARY KEY,"+
            " "+WINDOW_TYPE+" INTEGER,"+
            " "+WINDOW_NAME+" TEXT,"+
            " "+ACKED_MSG_ID+" INTEGER,"+
            " "+MSG_TIME+" INTEGER,"+
            " "+LAST_MSG_ID+" INTEGER,"+
            " "+LAST_CONTENT+" TEXT,"+
            " "+LAST_CONTENT_TYPE+" INTEGER,"+
            " "+UNREAD_COUNT+" INTEGER,"+
            " "+IS_TOP+" INTEGER )";


    public static final String DROP_SESSION_WINDOW_SQL = "drop table if exists "+TABLES_NAME_CONVERSATION;

    private final String TAG = SessionDao.class.getSimpleName();



    /**
     * 保存会话  单条
     */
    public SessionWindow insertSession(SessionWindow sessionWindow){
        ContentValues values = new ContentValues();
        try {
            // There is no null check, so a null sessionWindow throws before anything is written,
            // and since that is not a SQLException it reaches the caller.
            values.put(WINDOW_KEY, sessionWindow.getSessionKey());
            values.put(WINDOW_TYPE, sessionWindow.getType());
            values.put(WINDOW_NAME, sessionWindow.getName());
            values.put(ACKED_MSG_ID, sessionWindow.getAckedMsgId());
            // A msg time of zero or below is replaced by the current time in seconds:
            // Date.getTime() is in milliseconds, so 12,345,678 ms becomes 12,345.
            if(sessionWindow.getMsgTime()>0){
                values.put(MSG_TIME, sessionWindow.getMsgTime());
            }else{
                values.put(MSG_TIME, new Date().getTime()/1000);
            }
            values.put(LAST_MSG_ID, sessionWindow.getLastMsgId());
            values.put(LAST_CONTENT, sessionWindow.getLastMsgContent());
            values.put(LAST_CONTENT_TYPE, sessionWindow.getLastMsgContentType());
            // Unread count is derived as lastMsgId minus ackedMsgId, for example 120 and 115 give
            // 5, which assumes ids in a session rise by one per message.
            values.put(UNREAD_COUNT, sessionWindow.getLastMsgId()-sessionWindow.getAckedMsgId());
            // The pin flag is forced to 0, so saving an existing pinned session through this
            // method unpins it, because insertOrUpdate overwrites every column.
            values.put(IS_TOP, 0);
            insertOrUpdate(values);
            Log.i(TAG, " insert success");
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.e(TAG,ex.toString());
        } finally {
            values.clear();
        }
        // Returns the same object it was given, unchanged, whether or not the write succeeded.
        return sessionWindow;
    }

    /**
     * 保存会话 列表
     */
    public void insertSession(List<SessionWindow> list){
        // Sessions are written one at a time with no transaction; a SQLException stops the loop,
        // leaving earlier sessions stored and later ones unwritten.
        if(list!=null) {
            // The reused ContentValues carries nothing over between sessions, since all ten keys
            // are put again on each pass.
            ContentValues values = new ContentValues();
            try {
                for (SessionWindow sessionWindow : list) {
                    values.put(WINDOW_KEY, sessionWindow.getSessionKey());
                    values.put(WINDOW_TYPE, sessionWindow.getType());
                    values.put(WINDOW_NAME, sessionWindow.getName());
                    values.put(ACKED_MSG_ID, sessionWindow.getAckedMsgId());
                    if(sessionWindow.getMsgTime()>0){
                        values.put(MSG_TIME, sessionWindow.getMsgTime());
                    }else{
                        values.put(MSG_TIME, new Date().getTime()/1000);
                    }
                    values.put(LAST_MSG_ID, sessionWindow.getLastMsgId());
                    values.put(LAST_CONTENT, sessionWindow.getLastMsgContent());
                    values.put(LAST_CONTENT_TYPE, sessionWindow.getLastMsgContentType());
                    values.put(UNREAD_COUNT, sessionWindow.getLastMsgId()-sessionWindow.getAckedMsgId());
                    values.put(IS_TOP, 0);
                    insertOrUpdate(values);
                }
                Log.i(TAG, " insert success");
            } catch (SQLException ex) {
                ex.printStackTrace();
                Log.e(TAG,ex.toString());
            } finally {
                values.clear();
            }
        }
    }

    /**
     * 获取有消息的SessionWindow的cursor
     */
    public Cursor getSessionCursor(){
        Cursor cursor = null;
        try {
            // Sessions whose last_msg_id is 0 or below are left out, so a conversation with no
            // messages never appears here or in getAllSessionWindowsFromDB.
            String sql = "select * from " + TABLES_NAME_CONVERSATION +" where "+LAST_MSG_ID+">0";
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 根据seesionKey获取SessionWindow的cursor
     */
    public Cursor getSessionByKeyCursor(String sKey){
        Cursor cursor = null;
        try {
            String sql = "select * from " + TABLES_NAME_CONVERSATION +" where "+WINDOW_KEY+" = ?";
            String[] selectionArgs = {sKey};
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }


    /**
     * Returns the number of rows changed: 1 when the key exists, 0 when it does not or when the
     * update threw, since the exception is swallowed.
     */
    public int updateSessionTime(String sKey,long sTime){
        int updatedRows = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(MSG_TIME, sTime);
            updatedRows = DatabaseManager.instance().sqliteDB().update(TABLES_NAME_CONVERSATION, values, WINDOW_KEY + " = ?", new String[]{sKey});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updatedRows;
    }


    /**
     * 获取置顶的SessionWindow的cursor
     */
    public Cursor getTopSessionCursor(){
        Cursor cursor = null;
        try {
            // Any is_top above 0 counts as pinned; a row whose is_top is null matches neither this
            // query nor the unpinned one.
            String sql = "select * from " + TABLES_NAME_CONVERSATION +" where "+IS_TOP+" > 0";
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 获取未置顶的SessionWindow的cursor
     */
    public Cursor getNotTopSessionCursor(){
        Cursor cursor = null;
        try {
            String sql = "select * from " + TABLES_NAME_CONVERSATION +" where "+IS_TOP+" = 0";
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }


    /**
     * 获取最大会话MsgTime
     * @return
     */
    public long getMaxTimeFromDB(){
        long maxTime = 0;
        try {
            // Reads only the newest msg_time; with an empty table the loop never runs and 0 is
            // returned, the same as on a query error.
            String sql = "select " + MSG_TIME + " from " + TABLES_NAME_CONVERSATION + " order by " + MSG_TIME + " desc limit 1";
            Cursor cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    maxTime = cursor.getLong(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxTime;
    }



    /**
     * 获取所有会话
     * @return
     */
    public List<SessionWindow> getAllSessionWindowsFromDB(){
        // Rows keep the order SQLite returns, since the underlying query has no ORDER BY.
        Cursor cursor = getSessionCursor();
        List<SessionWindow> list = new ArrayList<SessionWindow>();
        while (cursor.moveToNext()) {
            SessionWindow sessionWindow = new SessionWindow();
            sessionWindow.setCursor(cursor);
            list.add(sessionWindow);
        }
        cursor.close();
        return list;
    }


    /**
     * 根据sessionkey 获取会话
     * @return
     */
    public SessionWindow getSessionBySessionKey(String sKey){
        // window_key is the primary key, so at most one row comes back; null is returned when the
        // key is not stored.
        Cursor cursor = getSessionByKeyCursor(sKey);
        SessionWindow sw = null;
        while (cursor.moveToNext()) {
            sw = new SessionWindow();
            sw.setCursor(cursor);
        }
        cursor.close();
        return sw;
    }


    /**
     * 删除会话
     */
    public void deleteConversation(SessionWindow sessionWindow){
        // A null session is ignored; otherwise deletion goes by its key alone.
        if(sessionWindow!=null) {
            deleteConversationBySessionKey(sessionWindow.getSessionKey());
        }
    }

    /**
     * 根据sessionKey 删除会话
     */
    public void deleteConversationBySessionKey(String sessionKey){
        if(sessionKey!=null) {
            try {
                String where = WINDOW_KEY + "=?";
                String[] whereValue = {sessionKey};
                // Deleting a key that is not stored changes nothing and still logs success, since
                // delete's row count is not checked.
                DatabaseManager.instance().sqliteDB().delete(TABLES_NAME_CONVERSATION, where, whereValue);
                Log.i(TAG, " delete success");
            } catch (SQLException ex) {
                ex.printStackTrace();
                Log.e(TAG, ex.toString());
            }
        }
    }

    /**
     * 根据会话类型 删除会话
     */
    public void deleteConversationBySessionType(String sessionTyp){
        if(sessionTyp!=null) {
            try {
                // The type string is bound as text against the INTEGER window_type column, which
                // SQLite compares numerically, so "1" matches type 1; every session of that type
                // is removed.
                String where = WINDOW_TYPE + "=?";
                String[] whereValue = {sessionTyp};
                DatabaseManager.instance().sqliteDB().delete(TABLES_NAME_CONVERSATION, where, whereValue);
                Log.i(TAG, " delete success");
            } catch (SQLException ex) {
                ex.printStackTrace();
                Log.e(TAG, ex.toString());
            }
        }
    }



    /**
     * 更新Session
     * @param sessionWindow
     */
    public void updateSession(SessionWindow sessionWindow){
        ContentValues values = new ContentValues();
        try {
            values.put(WINDOW_KEY,sessionWindow.getSessionKey());
            values.put(WINDOW_TYPE,sessionWindow.getType());
            values.put(WINDOW_NAME,sessionWindow.getName());
            values.put(ACKED_MSG_ID,sessionWindow.getAckedMsgId());
            if(sessionWindow.getMsgTime()>0){
                values.put(MSG_TIME, sessionWindow.getMsgTime());
            }else{
                values.put(MSG_TIME, new Date().getTime()/1000);
            }
            values.put(LAST_MSG_ID,sessionWindow.getLastMsgId());
            values.put(LAST_CONTENT,sessionWindow.getLastMsgContent());
            values.put(LAST_CONTENT_TYPE,sessionWindow.getLastMsgContentType());
            // Unlike insertSession, the unread count and pin flag come straight from the
            // SessionWindow, so this is the path that keeps or sets a pinned state.
            values.put(UNREAD_COUNT,sessionWindow.getUnreadMsgCount());
            values.put(IS_TOP,sessionWindow.getIsTop());
            insertOrUpdate(values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Upsert keyed on window_key alone: an existing row has all ten columns overwritten with
     * values, otherwise a new row is inserted, and insertOrThrow throws SQLException on failure.
     */
    private void insertOrUpdate(ContentValues values){
        String sql = "select * from "+ TABLES_NAME_CONVERSATION +" where "+WINDOW_KEY+" = ? ";
        String[] selectionArgs = { String.valueOf(values.get(WINDOW_KEY)) };
        Cursor cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql,selectionArgs);
        if(cursor.getCount()!=0){
            DatabaseManager.instance().sqliteDB().update(TABLES_NAME_CONVERSATION, values, WINDOW_KEY+"=?", selectionArgs);
            Log.i(TAG, "sessionWindow insert error , update success id=" + values.get(WINDOW_KEY));
        }else{
            DatabaseManager.instance().sqliteDB().insertOrThrow(TABLES_NAME_CONVERSATION, null, values);
            Log.i(TAG,"sessionWindow insert success id="+values.get(WINDOW_KEY));
        }
        cursor.close();
    }

}
