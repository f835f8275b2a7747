/*
 * Persists chat messages in one SQLite table and reads them back per session. Writes flatten a
 * Message into ContentValues and pass through the private insertOrUpdate, which looks up the
 * (window key, message id) pair first and updates that row if found, otherwise inserts; the table
 * declares no key, so that lookup is what keeps pairs unique. Reads come in cursor form and list
 * form: each list method wraps a cursor method, builds one Message per row, marks it SEND or
 * RECEIVE by comparing its sender with the logged-in uid, and closes the cursor. Field updates and
 * the delete each run as one statement inside their own transaction.
 */
package com.yl.imsdk.client.dbs.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {
    public static final String TABLES_NAME_MESSAGE="netty_message";
    public static final String MESSAGE_ID="msg_id";
    public static final String WINDOW_KEY="window_key";
    public static final String SENDER_UID="sender_uid";
    public static final String SENDER_POINT_ID="sender_point_id";
    public static final String MSG_TIME="msg_time";
    public static final String CONTENT_TYPE="content_type";
    public static final String CONTENT="content";
    public static final String READ_STATUS="read_status";
    public static final String SOURCE_URL="source_url";
    public static final String STATUS="status";
    public static final String CTYPE="ctype";

    /**
     * No column is declared as a key or unique, so duplicate (window_key, msg_id) rows are
     * prevented only by insertOrUpdate; any write that bypasses it can create them.
     */
    public static final String CREATE_MESSAGE_SQL = "CREATE TABLE IF NOT EXISTS "+TABLES_NAME_MESSAGE+" ("+
            MESSAGE_ID+" INTEGER,"+
            " "+WINDOW_KEY+" TEXT,"+
            " "+SENDER_UID+" INTEGER,"+
            " "+SENDER_POINT_ID+" TEXT,"+
            " "+MSG_TIME+" INTEGER,"+
            " "+CONTENT_TYPE+" TEXT,"+
            " "+CONTENT+" TEXT,"+
            " "+READ_STATUS+" INTEGER,"+
            " "+SOURCE_URL+" TEXT,"+
            " "+STATUS+" INTEGER,"+
            " "+CTYPE+" INTEGER )";


    public static final String DROP_MESSAGE_SQL = "drop table if exists "+TABLES_NAME_MESSAGE;

    private final String TAG = MessageDao.class.getSimpleName();



    /**
     * 保存消息 单条
     * @param message
     */
    public void insertMessage(Message message){
        // A null message is ignored silently; nothing is written or logged.
        if(message!=null){
            ContentValues values =new ContentValues();
            try {
                values.put(MESSAGE_ID,message.getMsgId());
                values.put(WINDOW_KEY,message.getSessionKey());
                values.put(SENDER_UID,message.getFromId());
                values.put(SENDER_POINT_ID,message.getPointId());
                values.put(MSG_TIME,message.getMsgTime());
                // The content type is passed through Message.MessageType.valueOf rather than
                // stored raw, so whatever that call returns is what lands in the column.
                values.put(CONTENT_TYPE,Message.MessageType.valueOf(message.getContentType()));
                // Content is stored as the XML string XmlTransform produces, not as the content
                // object itself.
                values.put(CONTENT,XmlTransform.getInstance().createXMLData(message.getContent()));
                values.put(READ_STATUS,message.getReadStatus());
                values.put(SOURCE_URL,message.getSourceUrl());
                // Status is stored as its enum ordinal, so reordering or inserting constants in
                // that enum changes the meaning of rows already on disk; the update methods write
                // the ordinal the same way.
                values.put(STATUS,message.getStatus().ordinal());
                // The cType is stored by its enum name, unlike status, which uses the ordinal.
                values.put(CTYPE,message.getcType().name());
                insertOrUpdate(values);
            } catch (SQLException ex) {
                ex.printStackTrace();
                Log.e(TAG,ex.toString());
            } finally {
                if(values!=null){
                    values.clear();
                }
            }
        }
    }

    /**
     * 保存消息 多条
     * @param messages
     */
    public void insertMessage(List<Message> messages){
        // A null list is ignored; an empty list writes nothing.
        if(messages!=null){
            // One ContentValues is reused for every message; each iteration puts all eleven keys
            // again, so no value carries over from the previous message.
            ContentValues values =new ContentValues();
            try {
                // Messages are written one by one with no surrounding transaction, so if one write
                // throws, the messages before it stay stored and the rest of the list is skipped.
                for(Message message :messages) {
                    values.put(MESSAGE_ID, message.getMsgId());
                    values.put(WINDOW_KEY, message.getSessionKey());
                    values.put(SENDER_UID, message.getFromId());
                    values.put(SENDER_POINT_ID, message.getPointId());
                    values.put(MSG_TIME, message.getMsgTime());
                    values.put(CONTENT_TYPE, Message.MessageType.valueOf(message.getContentType()));
                    values.put(CONTENT, XmlTransform.getInstance().createXMLData(message.getContent()));
                    values.put(READ_STATUS, message.getReadStatus());
                    values.put(SOURCE_URL, message.getSourceUrl());
                    values.put(STATUS, message.getStatus().ordinal());
                    values.put(CTYPE,message.getcType().name());
                    insertOrUpdate(values);
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
                Log.e(TAG,ex.toString());
            } finally {
                if(values!=null){
                    values.clear();
                }
            }
        }
    }

    /**
     * 获取消息列表cursor
     * @param sessionKey
     * @param startMsgId 开始消息ID
     * @param endMsgId 最后消息ID
     * @return
     *  where window_key=111222 and msg_id>2233345 and msg_id <=2233346
     */
    public Cursor getMessageCursorByKeyAndMsgIds(String sessionKey,long startMsgId,long endMsgId){
        // Returns null instead of throwing when the query fails; callers must check for null and
        // close a non-null cursor.
        Cursor cursor = null;
        try {
            // The range is half-open: with startMsgId 10 and endMsgId 15, ids 11 through 15 match
            // and 10 does not. There is no ORDER BY, so row order is whatever SQLite returns.
            String sql = "select * from " + TABLES_NAME_MESSAGE + " " +
                    "where " + WINDOW_KEY + " = ? " +
                    "and " + MESSAGE_ID + " > ? " +
                    "and " + MESSAGE_ID + " <= ?";
            // Ids are bound as strings; because msg_id has INTEGER affinity, SQLite compares them
            // numerically, so 9 compares below 10 rather than as text.
            String[] selectionArgs = { sessionKey, String.valueOf(startMsgId), String.valueOf(endMsgId)};
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 获取消息列表cursor
     * @param sessionKey
     * @param msgCount  消息个数
     * @return
     */
    public Cursor getMessageCursorByKeyAndCount(String sessionKey,int msgCount){
        Cursor cursor = null;
        try {
            // Takes the newest msgCount rows by msg_id, so the cursor runs from the highest id
            // downward; a caller wanting chronological order must reverse it.
            String sql = "select * from " + TABLES_NAME_MESSAGE + " " +
                    "where " + WINDOW_KEY + " = ? " +
                    "order by " + MESSAGE_ID + " desc limit ?";
            String[] selectionArgs = {sessionKey,String.valueOf(msgCount)};
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 获取一条消息 小于等于目标msgID 的最近msgId
     * @param sessionKey
     * @param msgId 目标消息ID
     * @return
     */
    public Cursor getOneMessageCursorByMsgId(String sessionKey, long msgId){
        Cursor cursor = null;
        try {
            // Finds the nearest message at or below msgId: if the session holds ids 5, 8 and 12
            // and msgId is 10, the row with id 8 is returned; with msgId 4 the cursor is empty.
            String sql = "select * from " + TABLES_NAME_MESSAGE + " " +
                    "where " + WINDOW_KEY + " = ? " +
                    "and " + MESSAGE_ID + " <= ? " +
                    "order by " + MESSAGE_ID + " desc limit 1";
            String[] selectionArgs = { sessionKey, String.valueOf(msgId)};
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 根据消息ID获取本地消息cursor
     * @param sessionKey
     * @param messageId
     */
    public Cursor getMessagesCursorByMessageId(String messageId,String sessionKey){
        Cursor cursor = null;
        try {
            // Parameters come in the order messageId, sessionKey, the reverse of the other
            // lookups, and the id arrives as a string that matches the numeric column through
            // SQLite's affinity conversion.
            String sql = "select * from " + TABLES_NAME_MESSAGE + " " +
                    "where " + MESSAGE_ID + " = ? " +
                    "and " + WINDOW_KEY + " = ?";
            String[] selectionArgs = { messageId,sessionKey};
            cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }


    /**
     * 获取消息列表
     * @param sessionKey
     * @param startMsgId 开始消息ID
     * @param endMsgId 最后消息ID
     * @return
     */
    public List<Message> getMessagesBySessionKeyAndMsgIds(String sessionKey,long startMsgId,long endMsgId){
        // The cursor is null only when the query failed; then an empty list is returned, the same
        // as for a range with no messages.
        Cursor cursor = getMessageCursorByKeyAndMsgIds(sessionKey,startMsgId,endMsgId);
        List<Message> list = new ArrayList<Message>();
        if(cursor!=null){
            while (cursor.moveToNext()) {
                Message message = new Message();
                message.setCursor(cursor);
                // A message counts as sent when its sender uid equals the logged-in uid, otherwise
                // as received; the direction is derived on every read and is not stored in the
                // table.
                long mUid = IMLoginManager.getInstance().getUid();
                long sid = message.getFromId();
                if (sid!=mUid){
                    message.setDirect(Message.Direct.RECEIVE);

                }else{
                    message.setDirect(Message.Direct.SEND);
                }
                list.add(message);
            }
            cursor.close();
        }
        return list;
    }


    /**
     * 获取消息列表
     * @param sessionKey
     * @param msgCount 消息个数
     * @return
     */
    public List<Message> getMessageByKeyAndCount(String sessionKey,int msgCount){
        // Keeps the cursor's descending msg_id order, so index 0 of the returned list is the
        // newest message.
        Cursor cursor = getMessageCursorByKeyAndCount(sessionKey,msgCount);
        List<Message> list = new ArrayList<Message>();
        if(cursor!=null){
            while (cursor.moveToNext()) {
                Message message = new Message();
                message.setCursor(cursor);
                long mUid = IMLoginManager.getInstance().getUid();
                long sid = message.getFromId();
                if (sid!=mUid){
                    message.setDirect(Message.Direct.RECEIVE);

                }else{
                    message.setDirect(Message.Direct.SEND);
                }
                list.add(message);
            }
            cursor.close();
        }
        return list;
    }


    /**
     * 获取一条消息
     * @param sessionKey
     * @param msgId 消息ID
     * @return
     */
    public Message getOneMessageCursorByMsgIds(String sessionKey,long msgId){
        // Returns null both when no row matches and when the query failed.
        Cursor cursor = getOneMessageCursorByMsgId(sessionKey,msgId);
        Message message = null;
        if(cursor!=null){
            // The query is limited to one row, so the loop runs at most once and only steps onto
            // that row.
            while (cursor.moveToNext()) {
                message = new Message();
                message.setCursor(cursor);
                long mUid = IMLoginManager.getInstance().getUid();
                long sid = message.getFromId();
                if (sid!=mUid){
                    message.setDirect(Message.Direct.RECEIVE);

                }else{
                    message.setDirect(Message.Direct.SEND);
                }
            }
            cursor.close();
        }
        return message;
    }



    /**
     * 更新消息状态
     * @param msg
     */
    public void updateMsgState(Message msg){
        // The statement runs inside its own transaction; endTransaction in finally commits only if
        // setTransactionSuccessful was reached, otherwise it rolls back.
        SQLiteDatabase db = DatabaseManager.instance().sqliteDB();
        try {
            db.beginTransaction();
            // Matching needs both msg_id and window_key, since the same id can appear in different
            // sessions; status is written as the ordinal, as insertMessage does.
            db.execSQL("update " + TABLES_NAME_MESSAGE + " set " + STATUS + " = ? where " + MESSAGE_ID + " = ? and " + WINDOW_KEY + " = ?",
                     new Object[]{msg.getStatus().ordinal(), msg.getMsgId(), msg.getSessionKey()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "updateMsgState异常:", e);
            // The exception is logged and rethrown, so unlike the insert methods a failed update
            // reaches the caller; the rethrow needs no throws clause because only unchecked
            // exceptions can leave the try block.
            throw e;
        } finally {
            db.endTransaction();
        }

    }



    /**
     * 更新消息读取状态
     * @param msg
     */
    public void updateMsgReadState(Message msg){
        SQLiteDatabase db = DatabaseManager.instance().sqliteDB();
        try {
            db.beginTransaction();
            // Only read_status changes; other columns keep their stored values. Updating a pair
            // that is not stored is not an error and affects nothing.
            db.execSQL("update " + TABLES_NAME_MESSAGE + " set " + READ_STATUS + " = ? where " + MESSAGE_ID + " = ? and " + WINDOW_KEY + " = ?",
                    new Object[]{msg.getReadStatus(), msg.getMsgId(), msg.getSessionKey()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "updateMsgState异常:", e);
            throw e;
        } finally {
            db.endTransaction();
        }

    }

    /**
     * 更新消息资源和状态
     * @param msg
     */
    public void updateMsgSourceAndState(Message msg){
        SQLiteDatabase db = DatabaseManager.instance().sqliteDB();
        try {
            db.beginTransaction();
            // Sets source_url and status in one statement, so both change or neither does.
            db.execSQL("update " + TABLES_NAME_MESSAGE + " set " + SOURCE_URL + " = ?, " + STATUS + " = ?" + " where " +  " " + MESSAGE_ID + " = ? and " + WINDOW_KEY + " = ?",
                    new Object[]{msg.getSourceUrl(), msg.getStatus().ordinal(), msg.getMsgId(), msg.getSessionKey()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "updateMsgBodyAndState异常:", e);
            throw e;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 删除消息
     *
     * @param sessionKey
     * @param messageId
     */
    public void deleteMessageById(String sessionKey,String messageId){
        SQLiteDatabase db = DatabaseManager.instance().sqliteDB();
        try {
            db.beginTransaction();
            // Removes only the row in the given session; the messageId string is bound as text and
            // compared numerically against msg_id.
            db.execSQL("delete from " + TABLES_NAME_MESSAGE + " where " + WINDOW_KEY + " = ? and " + MESSAGE_ID + " = ? ",
                    new Object[]{sessionKey, messageId});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "deleteMessageById异常:", e);
            throw e;
        } finally {
            db.endTransaction();
        }
    }



    /**
     * Acts as an upsert keyed on the (window_key, msg_id) pair. For an existing pair every column
     * in values is overwritten; otherwise insertOrThrow adds a row and throws SQLException on
     * failure, which the insertMessage methods catch.
     */
    private void insertOrUpdate(ContentValues values){
        String sql = "select * from "+ TABLES_NAME_MESSAGE +" where "+WINDOW_KEY+" = ? and " + MESSAGE_ID + " = ? ";
        // Both keys are read back from values with String.valueOf, so the msg_id long becomes
        // decimal text for both the lookup and the update's where clause.
        String[] selectionArgs = { String.valueOf(values.get(WINDOW_KEY)),String.valueOf(values.get(MESSAGE_ID)) };
        Cursor cursor = DatabaseManager.instance().sqliteDB().rawQuery(sql,selectionArgs);
        // Only the row count is used; if several rows share the pair, the update rewrites all of
        // them.
        if(cursor.getCount()!=0){
            DatabaseManager.instance().sqliteDB().update(TABLES_NAME_MESSAGE, values, WINDOW_KEY+"= ? and "+MESSAGE_ID+ "= ?", selectionArgs);
            Log.i(TAG, "message insert error , update success id=" + values.get(WINDOW_KEY) + "||" + values.get(MESSAGE_ID));
        }else{
            DatabaseManager.instance().sqliteDB().insertOrThrow(TABLES_NAME_MESSAGE, null, values);
            Log.i(TAG,"message insert success id="+values.get(WINDOW_KEY)+"||"+values.get(MESSAGE_ID));
        }
        cursor.close();
    }

}
