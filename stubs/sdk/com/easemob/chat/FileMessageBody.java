// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the file of a
// chat message, where it is kept on the server, the key its download needs and its local copy.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class FileMessageBody extends MessageBody implements Parcelable {

    private final String remoteUrl;
    private final String secret;
    private final String localUrl;

    public FileMessageBody(String remoteUrl, String secret, String localUrl) {
        this.remoteUrl = remoteUrl;
        this.secret = secret;
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(remoteUrl);
        out.writeString(secret);
        out.writeString(localUrl);
    }

    public static final Parcelable.Creator<FileMessageBody> CREATOR = new Parcelable.Creator<FileMessageBody>() {
        @Override
        public FileMessageBody createFromParcel(Parcel in) {
            return new FileMessageBody(in.readString(), in.readString(), in.readString());
        }

        @Override
        public FileMessageBody[] newArray(int size) {
            return new FileMessageBody[size];
        }
    };
}
