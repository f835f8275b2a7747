/*
 * Holds a game's listing fields and a selection flag that an OnSelectLintener may overrule while
 * the bean is editable. Only six of its values survive a Parcel round trip through writeToParcel
 * and CREATOR, and the rest come back at their defaults. equals matches on id alone.
 */
package com.miverix.lulu.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GameBean extends BaseModel implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    public static final String EXTRA_GAME = "EXTRA_GAME";
    public String game_id;
    private String gift_number;
    private String gift_desc;
    private int group_count = 0;// 看过此游戏的活跃人数
    /**
     * isSelected and editable both start false, so setSelected stores its argument directly until
     * setEditable(true) is called and a listener is set.
     */
    private boolean isSelected = false;// 选中此游戏

    private boolean editable = false;

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Only setSelected calls it. It is not written to the Parcel, so a bean rebuilt from one has
     * no listener.
     */
    private OnSelectLintener listener;

    private String game_cname;
    private String game_ename;
    /**
     * An int here, while Game keeps game_type as a String.
     */
    private int game_type;
    private String game_log;
    private String game_desc;

    /**
     * 游戏介绍
     */
    private String game_explain;

    /**
     * 游戏类型
     */
    private String type_name;

    private int game_focus;

    private String member_game;

    private String game_adown;

    private int gift_num;

    private boolean isFocus;

    /*
     * 是否关注游戏
     */
    public final static int ATTENTION_Y = 1;
    public final static int ATTENTION_N = 0;
    /*
     * 是否关注游戏
     */
    public final static String GAME_FOCUS_STATE = "hall.isMemberConcern";

    /**
     * ATTENTION_Y and ATTENTION_N name 1 and 0 for this field, but setAttention stores any int.
     */
    private int attention;

    public GameBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    GameBean(Parcel parcel) {

        // Reads id, game_log, game_cname, game_desc, group_count and game_adown in the order
        // writeToParcel writes them. Any other field, such as game_ename, gift_num or isSelected,
        // keeps its field default, for example null, 0 or false.
        this.id = parcel.readInt();
        this.game_log = parcel.readString();
        this.game_cname = parcel.readString();
        this.game_desc = parcel.readString();
        this.group_count = parcel.readInt();

        this.game_adown = parcel.readString();

    }

    @Override
    public boolean equals(Object o) {
        boolean b = false;

        if (o instanceof GameBean) {
            GameBean model2 = GameBean.class.cast(o);

            if (this.id == model2.getId())
                b = true;
        }

        return b;
    }

    public String getGame_cname() {
        return this.game_cname;
    }

    public String getGame_desc() {
        return this.game_desc;
    }

    public String getGame_log() {
        return this.game_log;
    }

    public int getGroup_count() {
        return this.group_count;
    }

    public boolean isSelected() {
        return this.isSelected;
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
     * With a listener set and editable true, the listener's return value is stored rather than the
     * request: if asked to select while the listener returns false, isSelected stays false.
     * Otherwise the argument is stored as given.
     */
    public void setSelected(boolean selected) {

        if (this.listener != null && editable)
            this.isSelected = this.listener.onSelecteStateChange(selected, this);
        else
            this.isSelected = selected;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, with the same six values in the same
        // order and types, or reads shift onto the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.game_log);
        dest.writeString(this.game_cname);
        dest.writeString(this.game_desc);
        dest.writeInt(this.group_count);
        dest.writeString(this.game_adown);
    }

    // decides the selection state applied while the item is editable
    public interface OnSelectLintener {
        /**
         * setSelected passes the requested state and the bean itself as obj, then stores whatever
         * this returns.
         */
        public boolean onSelecteStateChange(boolean bSelected, Object obj);
    }

    public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {

        @Override
        public GameBean createFromParcel(Parcel parcel) {
            return new GameBean(parcel);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };

    public String getMember_game() {
        return member_game;
    }

    public void setMember_game(String member_game) {
        this.member_game = member_game;
    }

    public String getGame_ename() {
        return game_ename;
    }

    public void setGame_ename(String game_ename) {
        this.game_ename = game_ename;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getGame_focus() {
        return game_focus;
    }

    public void setGame_focus(int game_focus) {
        this.game_focus = game_focus;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Named setIsFocus while the getter is isFocus. isFocus, game_focus and attention are
     * independent fields.
     */
    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public String getGift_desc() {
        return gift_desc;
    }

    public void setGift_desc(String gift_desc) {
        this.gift_desc = gift_desc;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public String getGift_number() {
        return gift_number;
    }

    public void setGift_number(String gift_number) {
        this.gift_number = gift_number;
    }

}
