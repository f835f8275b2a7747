/*
 * File-message content for an ordinary file. Every constructor fixes the tag to "file" and fills
 * the name, local path, md5 and size, either from a File or from given values.
 */
package com.yl.imsdk.common.entity;

import java.io.File;
import java.io.Serializable;

/**
 * <b>Summary:</b><p>
 * NormalFileMessageContent 文件信息
 * </p>
 */
public class NormalFileMessageContent extends FileMessageContent implements Serializable {

    public NormalFileMessageContent() {
        tag = "file";
    }

    /**
     * Reads the absolute path, name and current length from the file, and leaves md5 unset.
     */
    public NormalFileMessageContent(File file) {
        tag = "file";
        localUrl = file.getAbsolutePath();
        fileName = file.getName();
        fileSize = file.length();
    }

    public NormalFileMessageContent(String fileName, String localUrl, String md5, long fileSize) {
        tag = "file";
        this.fileName = fileName;
        this.localUrl = localUrl;
        this.md5 = md5;
        this.fileSize = fileSize;
    }

    @Override
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String toString() {
        return "normal file:" + fileName + ",localUrl:" + localUrl
                + ",md5:" + md5 + "," + "file size:" + fileSize;
    }

}
