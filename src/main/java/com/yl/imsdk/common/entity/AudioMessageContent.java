/*
 * Describes an audio attachment on top of FileMessageContent: file name, local path, md5, duration
 * and size, with tag set to "audio" by every constructor. It can be built from an existing file,
 * from known values, or from a Parcel. It moves between Android components through writeToParcel
 * and CREATOR.
 */
package com.yl.imsdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;

public class AudioMessageContent extends FileMessageContent implements Parcelable {

    protected long duration = 0;

    public AudioMessageContent() {
        tag = "audio";
    }

    /**
     * Fails with IllegalArgumentException if the file is missing; size and name come from the
     * file, and md5 stays unset.
     */
    public AudioMessageContent(File file, long duration) {
        if (!file.exists())
            throw new IllegalArgumentException("voice file doesn't exists:" + file.getAbsolutePath());
        this.tag = "audio";
        this.localUrl = file.getAbsolutePath();
        this.fileName = file.getName();
        this.duration = duration;
        fileSize = file.length();
        Log.d("voicemsg", "create voice, message body for:" + file.getAbsolutePath());
    }

    /**
     * Takes every value as given without touching the file system, so localUrl need not exist.
     */
    public AudioMessageContent(String fileName, String localUrl, String md5, long duration, long filesize) {
        this.fileName = fileName;
        this.localUrl = localUrl;
        this.md5 = md5;
        this.duration = duration;
        this.fileSize = filesize;
        this.tag = "audio";
    }


    /**
     * Reads in the exact order writeToParcel writes. tag and secret are not in the parcel; this
     * constructor sets tag to "audio" and does not set secret.
     */
    private AudioMessageContent(Parcel in) {
        this.tag = "audio";
        this.fileName = in.readString();
        this.localUrl = in.readString();
        this.md5 = in.readString();
        this.duration = in.readLong();
        this.fileSize = in.readLong();
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }


    @Override
    public String toString() {
        return "voice:" + fileName + ",localurl:" + localUrl +
                ",md5:" + md5 + ",duration:" + duration + ",filesize:" + fileSize;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the private Parcel
     * constructor.
     */
    public static final Creator<AudioMessageContent> CREATOR = new Creator<AudioMessageContent>() {
        @Override
        public AudioMessageContent createFromParcel(Parcel in) {
            return new AudioMessageContent(in);
        }

        @Override
        public AudioMessageContent[] newArray(int size) {
            return new AudioMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor's read order. secret and the download
        // fields are not written, so they come back at their defaults after a round trip.
        parcel.writeString(this.fileName);
        parcel.writeString(this.localUrl);
        parcel.writeString(this.md5);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.fileSize);
    }
}
