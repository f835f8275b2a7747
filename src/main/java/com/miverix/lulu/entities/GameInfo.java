/*
 * Describes one game entry, stored through xUtils column annotations in table gameinfo and passed
 * between Android components as a Parcelable. Three static convertToGameInfo overloads build it
 * from a Game or a Server, copying only the fields each source offers. The Parcel constructor must
 * read values in exactly the order writeToParcel writes them. The transient handler field is
 * neither stored in the table nor written to a Parcel.
 */
package com.miverix.lulu.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;
import com.miverix.lulu.util.DateUtils;

import java.io.File;

@Table(name = "gameinfo")
public class GameInfo implements Parcelable {

    // 地址
    @Column(column = "mUrl")
    public String mUrl;
    // 应用名称
    @Column(column = "mAppName")
    public String mAppName;

    // 描述
    @Column(column = "mDesc")
    public String mDesc;
    // 类型
    @Column(column = "mType")
    public String mType;
    // 大小
    @Column(column = "mSize")
    public String mSize;
    // ico url
    @Column(column = "mIcoUrl")
    public String mIcoUrl;
    // 开服信息
    @Column(column = "mServerNum")
    public String mServerNum;
    // 时间
    @Column(column = "mTime")
    public String mTime;
    // 本地文件地址
    @Column(column = "mFilePath")
    public String mFilePath;
    // 下载人数
    @Column(column = "mDownCount")
    public String mDownCount;
    // 点赞数
    @Column(column = "mGoodCount")
    public String mGoodCount;

    @Column(column = "id")
    public long id;
    // 下载任务
    @Transient
    public HttpHandler<File> handler;

    /**
     * Starts at -1 for every new object; none of the convertToGameInfo overloads changes it.
     */
    @Column(column = "mDownloadState")
    public int mDownloadState = -1;

    @Column(column = "mErrorCode")
    public int mErrorCode;//全局错误码

    @Column(column = "mDownloadStateDes")
    public String mDownloadStateDes;

    @Column(column = "mTotalSize")
    public float mTotalSize;

    @Column(column = "mCurrentSize")
    public float mCurrentSize;

    public GameInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, then twelve strings ending with
     * mDownloadStateDes, then the two sizes and the two ints. A change to one order needs the same
     * change in the other, or values land in the wrong fields.
     */
    public GameInfo(Parcel p) {
        this.id = p.readLong();
        this.mUrl = p.readString();
        this.mAppName = p.readString();
        this.mDesc = p.readString();
        this.mType = p.readString();
        this.mSize = p.readString();
        this.mIcoUrl = p.readString();
        this.mServerNum = p.readString();
        this.mTime = p.readString();
        this.mFilePath = p.readString();
        this.mDownCount = p.readString();
        this.mGoodCount = p.readString();
        this.mDownloadStateDes = p.readString();
        this.mTotalSize = p.readFloat();
        this.mCurrentSize = p.readFloat();
        this.mDownloadState = p.readInt();
        this.mErrorCode = p.readInt();
    }

    /**
     * Android looks up this public static field to rebuild GameInfo objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GameInfo> CREATOR = new Creator<GameInfo>() {

        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }

        public GameInfo createFromParcel(Parcel p) {
            return new GameInfo(p);
        }
    };

    public static Parcelable.Creator<GameInfo> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 because no field written to the Parcel is a file descriptor.
        return 0;
    }

    /**
     * handler is not written, so an object rebuilt from the Parcel has a null handler.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.mUrl);
        dest.writeString(this.mAppName);
        dest.writeString(this.mDesc);
        dest.writeString(this.mType);
        dest.writeString(this.mSize);
        dest.writeString(this.mIcoUrl);
        dest.writeString(this.mServerNum);
        dest.writeString(this.mTime);
        dest.writeString(this.mFilePath);
        dest.writeString(this.mDownCount);
        dest.writeString(this.mGoodCount);
        dest.writeString(this.mDownloadStateDes);
        dest.writeFloat(this.mTotalSize);
        dest.writeFloat(this.mCurrentSize);
        dest.writeInt(this.mDownloadState);
        dest.writeInt(this.mErrorCode);

    }

    /**
     * Compares only mAppName, ignoring id and every other field, and needs a non-null mAppName on
     * this object; any non-GameInfo argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof GameInfo) {
            GameInfo gInfo = (GameInfo)o;
            if (mAppName.equals(gInfo.mAppName))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Copies name, explanation, type name, size, download count, focus, log and adown link from
     * the Game into a new GameInfo; id stays 0 and mDownloadState stays -1.
     */
    public static GameInfo convertToGameInfo(Game game) {
        GameInfo info = new GameInfo();
        info.mAppName = game.getGame_cname();
        info.mDesc = game.getGame_explain();
        info.mType = game.getType_name();
        info.mSize = game.getGame_size();
        info.mDownCount = game.getGame_download_count();
        info.mGoodCount = game.getGame_focus();
        info.mIcoUrl = game.getGame_log();
        info.mUrl = game.getGame_adown();
        return info;
    }

    /**
     * Same as the one-argument form except that mDownCount is not copied and stays null, and the
     * name, size and focus are logged under tag TAG; the what values do not affect the result.
     */
    public static GameInfo convertToGameInfo(Game game, int... what) {
        GameInfo info = new GameInfo();
        info.mAppName = game.getGame_cname();
        info.mDesc = game.getGame_explain();
        info.mType = game.getType_name();
        info.mSize = game.getGame_size();
        info.mGoodCount = game.getGame_focus();
        info.mIcoUrl = game.getGame_log();
        info.mUrl = game.getGame_adown();
        Log.d("TAG","GameName："+game.getGame_cname()+"GameSize:"+game.getGame_size()+"GameFocus"+game.getGame_focus());
        return info;
    }

    /**
     * Builds an entry from a Server: mServerNum is the server name prefixed with 安卓, and mTime is
     * server_time passed through DateUtils.GetChineseTimestamp; mSize, mDesc and mDownCount stay
     * null.
     */
    public static GameInfo convertToGameInfo(Server server) {
        GameInfo info = new GameInfo();
        info.mAppName = server.getGame_name();
        info.mServerNum = "安卓" + server.getServer_name();
        info.mTime = DateUtils.GetChineseTimestamp(server.getServer_time());
        info.mIcoUrl = server.getGame_log();
        info.mUrl = server.getGame_adown();
        info.mGoodCount = server.getGame_focus();
        info.mType = server.getType_name();
        return info;
    }

}
