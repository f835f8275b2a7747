/*
 * Describes one album photo. Its server fields arrive under the JSON keys in @JsonProperty and are
 * declared as @Column fields for the Model base class. Four unannotated fields hold per-instance
 * state: a local flag, a resource int, a local path and a selection flag. toMemberPic turns the
 * photo into a MemberPics that holds only its id and image string. Every setter stores its
 * argument as given, with no checks.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * 相册
 */
public class PhotoModel extends Model implements Serializable {

    @Column
    @JsonProperty(value = "praise_count")
    long praise_count;
    @Column
    @JsonProperty(value = "add_time")
    long add_time;
    @Column
    @JsonProperty(value = "edit_time")
    long edit_time;
    @Column
    @JsonProperty(value = "del_status")
    long del_status;
    @Column
    @JsonProperty(value = "status")
    long status;
    @Column
    @JsonProperty(value = "photo")
    String photo;
    /**
     * The JSON key id is read into photo_id, so the photo's server id is reached through
     * getPhoto_id rather than through any field called id.
     */
    @Column
    @JsonProperty(value = "id")
    long photo_id;
    @Column
    @JsonProperty(value = "audit_time")
    long audit_time;
    /**
     * This is the only column in the class that names its column explicitly, which ties it to
     * member_id whatever the field is called.
     */
    @Column(name = "member_id")
    @JsonProperty(value = "member_id")
    long member_id;
    @Column
    @JsonProperty(value = "member_audit")
    long member_audit;
    @Column
    @JsonProperty(value = "sociaty_id")
    long sociaty_id;
    @Column
    @JsonProperty(value = "photo_context")
    String photo_context;

    boolean isLoacl;

    int localRes;

    public int getLocalRes() {
        return localRes;
    }

    public void setLocalRes(int localRes) {
        this.localRes = localRes;
    }

    public boolean isLoacl() {
        return isLoacl;
    }

    public void setIsLoacl(boolean isLoacl) {
        this.isLoacl = isLoacl;
    }

    String loacalPath;

    public String getLoacalPath() {
        return loacalPath;
    }

    public void setLoacalPath(String loacalPath) {
        this.loacalPath = loacalPath;
    }

    boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public long getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(long praise_count) {
        this.praise_count = praise_count;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(long edit_time) {
        this.edit_time = edit_time;
    }

    public long getDel_status() {
        return del_status;
    }

    public void setDel_status(long del_status) {
        this.del_status = del_status;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(long photo_id) {
        this.photo_id = photo_id;
    }

    public long getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(long audit_time) {
        this.audit_time = audit_time;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public long getMember_audit() {
        return member_audit;
    }

    public void setMember_audit(long member_audit) {
        this.member_audit = member_audit;
    }

    public long getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(long sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public String getPhoto_context() {
        return photo_context;
    }

    public void setPhoto_context(String photo_context) {
        this.photo_context = photo_context;
    }

    /**
     * Builds a new MemberPics from the photo id and the photo string only. praise_count, the time
     * fields, member_id and the local and selection state are not passed on, so code needing them
     * must keep this PhotoModel.
     */
    public MemberPics toMemberPic() {
        MemberPics pics = new MemberPics();
        pics.setPhoto_id(getPhoto_id());
        pics.setMemberPhoto(getPhoto());
        return pics;
    }
}
