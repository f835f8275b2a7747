/*
 * Wraps a guild ID, a member ID and a photo ID string. Execute hands them to
 * SociatyManager.deleteSociatyPhoto and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 删除公会相册照片
 * 
 */
public class DeleteSociatyPhotoAction implements Action {

    private long sociaty_id;
    private long member_id;
    /**
     * One string carries the photo IDs and is forwarded without parsing or validation.
     */
    private String photo_ids;

    /**
     * Guild ID comes before member ID, and both are long, so a swap compiles silently.
     */
    public DeleteSociatyPhotoAction(long sociaty_id, long member_id, String photo_ids) {
        this.sociaty_id = sociaty_id;
        this.member_id = member_id;
        this.photo_ids = photo_ids;
    }

    public DeleteSociatyPhotoAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.deleteSociatyPhoto(sociaty_id, member_id, photo_ids);
    }



}
