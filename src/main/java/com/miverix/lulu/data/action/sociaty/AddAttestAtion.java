/*
 * Captures a member ID, a guild ID, a photo and a content string. On execute it passes them in one
 * call to SociatyManager.addAttestationManager and returns that call's Serializable result
 * unchanged.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyManager;

import java.io.Serializable;

/**
 * 添加公会认证实体类
 *
 * 
 */
public class AddAttestAtion implements Action {

    private String content;
    private String photo;
    private long sociaty_id;

    private long member_id;

    /**
     * The parameter order is member, guild, photo, content, which differs from the field order, so
     * callers must follow this signature.
     */
    public AddAttestAtion(long member_id, long sociaty_id, String photo, String content) {
        this.content = content;
        this.sociaty_id = sociaty_id;
        this.photo = photo;
        this.member_id = member_id;
    }

    /**
     * Leaves both IDs at 0 and both strings null, and execute forwards those defaults.
     */
    public AddAttestAtion() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyManager.addAttestationManager(member_id, sociaty_id, photo, content);
    }


}
