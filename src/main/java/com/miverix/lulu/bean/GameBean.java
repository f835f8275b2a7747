/*
 * Holds one game's fields and carries it in two ways: as Serializable, and as a Parcelable whose
 * constructor and writeToParcel move all nine fields through a Parcel in one fixed order. CREATOR
 * rebuilds instances through that constructor, so a list of games can pass between screens in a
 * bundle. The editable and selected flags travel with the server fields, and OnSelectLintener lets
 * a list ask which selection state a game should take.
 */
package com.miverix.lulu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A game as the guild and game lists show it: names, icon, download address and the guild groups it has.
 */
public class GameBean implements Serializable, Parcelable {

    /**
     * A long, written with writeLong and read with readLong, so changing its type means changing
     * both sides.
     */
    private long id;
    private String game_cname;
    private String game_ename;
    private String game_log;
    private String game_desc;
    private String game_adown;
    private int group_count;
    /**
     * Editable and selected are view state kept on the model, so they also survive a trip through
     * a Parcel.
     */
    private boolean editable;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_ename() {
        return game_ename;
    }

    public void setGame_ename(String game_ename) {
        this.game_ename = game_ename;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /** Told when a game's selection is to change; answers the state it takes. */
    public interface OnSelectLintener {
        boolean onSelecteStateChange(boolean selected, Object object);
    }

    public GameBean() {
    }

    /** The screens hand games on in bundles (putParcelableArrayList "games"). */
    protected GameBean(Parcel in) {
        // Reads must follow writeToParcel's order exactly, because a field added on one side but
        // not the other shifts every later read.
        id = in.readLong();
        game_cname = in.readString();
        game_ename = in.readString();
        game_log = in.readString();
        game_desc = in.readString();
        game_adown = in.readString();
        group_count = in.readInt();
        // Each boolean travels as one byte: true is written as 1 and false as 0, and any nonzero
        // byte reads back as true.
        editable = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(game_cname);
        dest.writeString(game_ename);
        dest.writeString(game_log);
        dest.writeString(game_desc);
        dest.writeString(game_adown);
        dest.writeInt(group_count);
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {
        @Override
        public GameBean createFromParcel(Parcel in) {
            return new GameBean(in);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };
}
