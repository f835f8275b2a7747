/*
 * Describes one media file for transfer: its type, name, the File itself, size in bytes, md5,
 * duration and whether a thumbnail is wanted. The size is read from the file whenever one is
 * attached, through either file-taking constructor or setFile.
 */
package com.yl.imsdk.common.entity;

import java.io.File;

/**
 * <b>Summary:</b><p>
 * Multimedia 一般的多媒体文件
 * </p>
 */
public class Multimedia {
    /**
     * 1024 * 1024, that is 1,048,576.
     */
    public static int MAX_IBB_LENGTH = 1024 * 1024;
    private String mediaType;//媒体类型
    private String fileName;//文件名称
    private File file;//文件
    /**
     * Boxed, so it stays null until a file or an explicit size is set.
     */
    private Long fileBytes;//文件大小
    private String md5;//文件md5
    /**
     * Stays -1 until the duration constructor or setDuration supplies a value.
     */
    private long duration = -1;//多媒体时长
    private boolean needThumb = false;//是否需要缩略图

    public Multimedia() {
    }

    public Multimedia(String md5) {
        this.md5 = md5;
    }

    public Multimedia(String mediaType, String fileName, File file, long duration,
                      boolean needThumb) {
        this.mediaType = mediaType;
        this.fileName = fileName;
        setFile(file);
        this.duration = duration;
        this.needThumb = needThumb;
    }

    public Multimedia(String mediaType, String fileName, File file, String md5) {
        this.mediaType = mediaType;
        this.fileName = fileName;
        setFile(file);
        this.md5 = md5;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public File file() {
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
        // The length is read at the moment of the call, so later changes to the file are not
        // reflected, and a missing file gives 0. A null file leaves the previous fileBytes in
        // place.
        if (file != null) {
            setFileBytes(file.length());
        }
    }

    public Long getFileBytes() {
        return fileBytes;
    }

    public void setFileBytes(Long fileBytes) {
        this.fileBytes = fileBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }


    public String getMd5() {
        return md5;
    }

    public boolean isNeedThumb() {
        return needThumb;
    }

    public void setNeedThumb(boolean needThumb) {
        this.needThumb = needThumb;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        return "Multimedia [mediaType=" + mediaType + ", fileName=" + fileName + ", file=" + file
                + ", fileBytes=" + fileBytes
                + ", md5=" + md5 + ", duration=" + duration + ", needThumb=" + needThumb + "]";
    }


}
