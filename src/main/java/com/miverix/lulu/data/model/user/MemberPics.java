/*
 * Holds one member photo bound from JSON and stored as a Model row, plus two in-memory fields set
 * by callers, and can turn itself into a PhotoModel.
 */
package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

public class MemberPics extends Model implements Serializable {


    @Column
    @JsonProperty("photo")
    String memberPhoto;
    @Column
    @JsonProperty("id")
    long photo_id;
    int addPhoto;

    public long getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(long photo_id) {
        this.photo_id = photo_id;
    }

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    public int getAddPhoto() {
        return addPhoto;
    }

    public void setAddPhoto(int addPhoto) {
        this.addPhoto = addPhoto;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    boolean isMine;

    public PhotoModel ToPhotoModel() {
        // Builds a new PhotoModel on each call, passing true to setIsLoacl and the photo string as
        // its path; photo_id, addPhoto and isMine are not carried over.
        PhotoModel photoModel = new PhotoModel();
        photoModel.setIsLoacl(true);
        photoModel.setLoacalPath(getMemberPhoto());
        return photoModel;
    }
}
