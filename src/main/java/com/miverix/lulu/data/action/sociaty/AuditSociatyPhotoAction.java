/*
 * Packs a guild ID, a member ID, a photo ID string and a pass flag. Execute sends all four to
 * SociatyManager.auditSociatyPhoto and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 审核公会相册照片将通过请求标记的图片或审批通过图片
 * 
 */
public class AuditSociatyPhotoAction implements Action {

    private long sociaty_id;
    private long member_id;

    private String photo_ids;
    /**
     * The pass decision is a string, not a boolean, and it is forwarded as given with no value
     * checked here.
     */
    private String is_pass;

    public AuditSociatyPhotoAction(long sociaty_id, long member_id, String photo_ids, String is_pass) {
        this.sociaty_id = sociaty_id;
        this.member_id = member_id;
        this.photo_ids = photo_ids;
        this.is_pass = is_pass;
    }

    /**
     * Leaves the IDs at 0 and both strings null, and execute forwards those defaults.
     */
    public AuditSociatyPhotoAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.auditSociatyPhoto(sociaty_id, member_id, photo_ids, is_pass);
    }


}
