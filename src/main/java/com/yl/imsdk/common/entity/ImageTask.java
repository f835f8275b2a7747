/*
 * Groups an id, a TransferListener and a set of Multimedia files into one task object with plain
 * getters and setters.
 */
package com.yl.imsdk.common.entity;

import com.yl.imsdk.client.transfer.TransferListener;

public class ImageTask {
    private long id;
    private TransferListener listener;
    private Multimedia[] files;

    public ImageTask() {
    }

    /**
     * Varargs: no files gives an empty array, and a passed array is stored itself, not copied, so
     * later edits to it show through getFiles.
     */
    public ImageTask(long id, TransferListener listener, Multimedia... files) {
        this.id = id;
        this.listener = listener;
        this.files = files;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public TransferListener getListener() {
        return listener;
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    public Multimedia[] getFiles() {
        return files;
    }

    public void setFiles(Multimedia[] files) {
        this.files = files;
    }
}
