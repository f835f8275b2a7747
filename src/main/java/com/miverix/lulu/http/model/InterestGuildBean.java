/*
 * Guild entry built on BaseEntity that can be passed between Android components as a Parcelable.
 * getId prefers sociaty_id over the inherited id. writeToParcel and the Parcel constructor move
 * the raw id and eleven guild fields in one fixed order that both must share. getColor and
 * getShort_id are aliases returning the same fields as getSociaty_color and getSociaty_short_id.
 */
package com.miverix.lulu.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinetra.lib.data.model.BaseEntity;

public class InterestGuildBean extends BaseEntity implements Parcelable{
    private int sociaty_gift_num;
    private String sociaty_color;
    private String sociaty_name;
    private String sociaty_image;
    private String sociaty_notice;
    private int sociaty_id;
    private int sociaty_short_id;
    private int sociaty_member_count;
    private int sociaty_gift_count;
    private int sociaty_gift_total;
    private int gift_num;

    public InterestGuildBean() {
    }

    /**
     * Returns sociaty_id when it is non-zero, else the inherited id: with sociaty_id 42 and id 7
     * it returns 42, and with sociaty_id 0 and id 7 it returns 7.
     */
    @Override
    public int getId() {
        return sociaty_id != 0 ? sociaty_id : id;
    }

    public int getSociaty_gift_count() {
        return sociaty_gift_count;
    }

    public int getSociaty_gift_num() {
        return sociaty_gift_num;
    }

    public int getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(int sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getSociaty_color() {
        return sociaty_color;
    }

    public int getSociaty_short_id() {
        return sociaty_short_id;
    }

    public void setSociaty_gift_num(int sociaty_gift_num) {
        this.sociaty_gift_num = sociaty_gift_num;
    }

    public int getSociaty_gift_total() {
        return sociaty_gift_total;
    }

    public void setSociaty_gift_total(int sociaty_gift_total) {
        this.sociaty_gift_total = sociaty_gift_total;
    }


    public void setSociaty_gift_count(int sociaty_gift_count) {
        this.sociaty_gift_count = sociaty_gift_count;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public int getSociaty_member_count() {
        return sociaty_member_count;
    }

    public void setSociaty_member_count(int sociaty_member_count) {
        this.sociaty_member_count = sociaty_member_count;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getSociaty_image() {
        return sociaty_image;
    }

    public void setSociaty_image(String sociaty_image) {
        this.sociaty_image = sociaty_image;
    }

    public String getSociaty_notice() {
        return sociaty_notice;
    }

    public void setSociaty_notice(String sociaty_notice) {
        this.sociaty_notice = sociaty_notice;
    }

    public String getColor() {
        return sociaty_color;
    }

    public void setSociaty_color(String sociaty_color) {
        this.sociaty_color = sociaty_color;
    }

    public int getShort_id() {
        return sociaty_short_id;
    }

    public void setSociaty_short_id(int sociaty_short_id) {
        this.sociaty_short_id = sociaty_short_id;
    }

    /**
     * Returns 0 because nothing parceled here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw id field rather than getId(), so the first parceled int is the inherited
        // id even when sociaty_id is non-zero.
        dest.writeInt(id);
        dest.writeString(sociaty_color);
        dest.writeString(sociaty_name);
        dest.writeString(sociaty_image);
        dest.writeString(sociaty_notice);
        dest.writeInt(sociaty_id);
        dest.writeInt(sociaty_short_id);
        dest.writeInt(sociaty_member_count);
        dest.writeInt(sociaty_gift_count);
        dest.writeInt(sociaty_gift_total);
        dest.writeInt(gift_num);
        // sociaty_gift_num is written last although it is declared first, and the Parcel
        // constructor reads it last as well. Any added field must be appended to both methods at
        // the same position.
        dest.writeInt(sociaty_gift_num);

    }

    /**
     * This static CREATOR is the hook through which Android's Parcel machinery rebuilds single
     * instances and allocates arrays of this type.
     */
    public static final Creator<InterestGuildBean> CREATOR = new Creator<InterestGuildBean>() {
        @Override
        public InterestGuildBean createFromParcel(Parcel source) {
            return new InterestGuildBean(source);
        }

        @Override
        public InterestGuildBean[] newArray(int size) {
            return new InterestGuildBean[size];
        }
    };

    /**
     * Package-private, so code outside the package rebuilds instances through CREATOR. Reads
     * values in exactly the order writeToParcel wrote them and passes the first int to setId; a
     * mismatch would shift every later value into the wrong field.
     */
    InterestGuildBean(Parcel source){
        setId(source.readInt());
        sociaty_color = source.readString();
        sociaty_name = source.readString();
        sociaty_image = source.readString();
        sociaty_notice = source.readString();
        sociaty_id = source.readInt();
        sociaty_short_id = source.readInt();
        sociaty_member_count = source.readInt();
        sociaty_gift_count = source.readInt();
        sociaty_gift_total = source.readInt();
        gift_num = source.readInt();
        sociaty_gift_num = source.readInt();

    }

}
