/*
 * Holds a game id with game_log and game_cname, and can travel inside an Android Parcel through
 * CREATOR, which calls the package-private Parcel constructor.
 */
package com.miverix.lulu.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EnjoyGameBean extends BaseModel implements Parcelable,
        Serializable {

    private static final long serialVersionUID = 2L;

    private String game_log;
    private String game_cname;

    public EnjoyGameBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    EnjoyGameBean(Parcel parcel) {

        this.setId(parcel.readInt());

        this.game_log = parcel.readString();
        this.game_cname = parcel.readString();
    }

    /**
     * Equality rests on getId() alone: two beans with id 5 but different game_cname are equal, so
     * list lookups such as contains match by id. A null o fails instanceof and gives false.
     */
    @Override
    public boolean equals(Object o) {
        boolean b = false;

        if (o instanceof EnjoyGameBean) {
            EnjoyGameBean model2 = EnjoyGameBean.class.cast(o);

            if (this.getId() == model2.getId())
                b = true;
        }

        return b;
    }

    public String getGame_cname() {
        return this.game_cname;
    }

    public String getGame_log() {
        return this.game_log;
    }


    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }


    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, game_log and game_cname in that order, and the Parcel constructor reads them
        // back in the same order. A new field must be inserted at the same position in both.
        dest.writeInt(this.getId());
        dest.writeString(this.game_log);
        dest.writeString(this.game_cname);

    }

    public static final Creator<EnjoyGameBean> CREATOR = new Creator<EnjoyGameBean>() {

        @Override
        public EnjoyGameBean createFromParcel(Parcel parcel) {
            return new EnjoyGameBean(parcel);
        }

        @Override
        public EnjoyGameBean[] newArray(int size) {
            return new EnjoyGameBean[size];
        }
    };
}
