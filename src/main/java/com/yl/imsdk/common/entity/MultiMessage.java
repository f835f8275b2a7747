/*
 * Bundles one outgoing multimedia send: its id, type string, target, text, attached Multimedia
 * files, transfer listener and group flag. The nested TransferReview tracks the transfer tasks
 * started for those files and counts how many remain, under one lock.
 */
package com.yl.imsdk.common.entity;

import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.client.transfer.TransferTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <b>Summary:</b><p>
 * MultiMessage 多媒体信息[文件、图片、视频就是多媒体信息]
 * </p>
 */
public class MultiMessage {
    private long id;//消息ID
    private String type;//消息类型
    private long to;//发送目标
    private String msg;//发送的消息
    private Multimedia[] files;//文件数组
    private TransferListener listener;//文件传输监听
    private boolean isMucMsg;//是否是群聊消息


    public MultiMessage() {
    }

    /**
     * The varargs array is stored by reference; a call with no files gives an empty array, not
     * null.
     */
    public MultiMessage(long id, boolean isMucMsg, String type, long to, String msg,
                        TransferListener listener, Multimedia... files) {
        this.id = id;
        this.type = type;
        this.to = to;
        this.msg = msg;
        this.listener = listener;
        this.files = files;
        this.isMucMsg = isMucMsg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Multimedia[] getFiles() {
        return files;
    }

    public void setFiles(Multimedia[] files) {
        this.files = files;
    }

    public TransferListener getListener() {
        return listener;
    }

    public boolean isMucMsg() {
        return isMucMsg;
    }

    public void setMucMsg(boolean isMucMsg) {
        this.isMucMsg = isMucMsg;
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    public static class TransferReview {
        /**
         * Multimedia does not override equals or hashCode, so keys match by object identity.
         * Adding the same instance twice replaces its task but still increments the counter.
         */
        private Map<Multimedia, TransferTask> taskMap = new ConcurrentHashMap<Multimedia, TransferTask>();
        private int taskRemain = 0;

        public TransferReview() {
        }

        public int getTaskRemain() {
            // Reads under the same lock as the updates, so it sees the latest count.
            synchronized (this) {
                return taskRemain;
            }
        }

        public void addTask(Multimedia file, TransferTask task) {
            synchronized (this) {
                taskMap.put(file, task);
                taskRemain++;
            }
        }

        /**
         * Marks the task done and decrements the counter without removing the map entry. Each task
         * should therefore be completed only once, since a second call lowers the count again.
         */
        public void taskComplete(TransferTask task) {
            synchronized (this) {
                task.setComplete(true);
                taskRemain--;
            }
        }
    }
}
