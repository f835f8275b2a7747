/*
 * Game entry that can travel between Android components as a Parcelable and through Java
 * serialization, and can report selection changes to a listener. writeToParcel and the Parcel
 * constructor must handle the same six values in the same order. isSelected, editable and listener
 * are not parceled, so an unparceled copy starts unselected, not editable and with no listener.
 */
package com.miverix.lulu.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GuildGameBean extends BaseModel implements Parcelable ,Serializable{
    private static final long serialVersionUID = 1L;
    private String game_log;
	private String game_cname;
	private String game_desc;
	private String game_adown;
	private int group_count=0;
	private boolean isSelected = false;
	private boolean editable = false;
	public boolean isEditable() {
		return editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * transient keeps the listener out of Java serialization; after deserializing it is null, so
	 * setSelected stores values directly until setListener is called again.
	 */
	private transient OnSelectLintener listener;

	public static final Creator<GuildGameBean> CREATOR = new Creator<GuildGameBean>() {

        @Override
        public GuildGameBean createFromParcel(Parcel source) {
            return new GuildGameBean(source);
        }

        @Override
        public GuildGameBean[] newArray(int size) {
            return new GuildGameBean[size];
        }
    };

	public GuildGameBean() {
	}

	GuildGameBean(Parcel source) {
		setId(source.readInt());
		game_log = source.readString();
		game_cname = source.readString();
		game_desc = source.readString();
		group_count = source.readInt();
		game_adown = source.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public boolean equals(Object o) {
		// Equality rests only on getId: two instances with the same id but different names,
		// descriptions or counts are equal.
		if (o instanceof GuildGameBean && getId() == ((GuildGameBean) o).getId()) {
			return true;
		}
		return false;
	}

	public String getGame_cname() {
		return game_cname;
	}

	public String getGame_desc() {
		return game_desc;
	}

	public String getGame_log() {
		return game_log;
	}

	public int getGroup_count() {
		return group_count;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setGame_cname(String game_cname) {
		this.game_cname = game_cname;
	}

	public void setGame_desc(String game_desc) {
		this.game_desc = game_desc;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}

	public void setGroup_count(int group_count) {
		this.group_count = group_count;
	}
	
	public void setListener(OnSelectLintener listener) {
		this.listener = listener;
	}
	/**
	 * When a listener is set and editable is true, the listener's return value becomes the stored
	 * state, so it can refuse a change. For example, asked to select, a listener returning false
	 * leaves isSelected false. Otherwise the argument is stored as given.
	 */
	public void setSelected(boolean isSelected) {
		if(listener != null && editable ){
			this.isSelected = listener.onSelecteStateChange(isSelected, this);
		}else{
			this.isSelected = isSelected;
		}
	}

	public String getGame_adown() {
		return game_adown;
	}

	public void setGame_adown(String game_adown) {
		this.game_adown = game_adown;
	}

	public static interface OnSelectLintener{
		boolean onSelecteStateChange(boolean currentSelected,Object o);
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(game_log);
        dest.writeString(game_cname);
        dest.writeString(game_desc);
        dest.writeInt(group_count);
        dest.writeString(game_adown);
    }
}
