/*
 * Wraps a guild ID, a member ID and a string of photo IDs. Execute passes all three to
 * SociatyManager.addSociatyPhoto and returns whatever it produces.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 添加公会相册图片实体类
 *
 * 
 */
public class AddSociatyPhotoAction implements Action {

    private long sociaty_id;
    private long member_id;
    /**
     * One string carries the photo IDs and is forwarded without parsing or validation.
     */
    private String photo_ids;

    public AddSociatyPhotoAction(long sociaty_id, long member_id, String photo_ids) {
        this.sociaty_id = sociaty_id;
        this.member_id = member_id;
        this.photo_ids = photo_ids;
    }

    /**
     * With this constructor the IDs stay 0 and photo_ids stays null when execute runs.
     */
    public AddSociatyPhotoAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.addSociatyPhoto(sociaty_id, member_id, photo_ids);
    }


}
