/*
 * Carries a member ID, comment text, a post ID, a comment ID and another member's ID, all strings.
 * Execute hands them to SociatyCircleManager.submitCircleCommon and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

/**
 * 提交/修改公会动态评论Action类
 * 
 */
public class DynamicCommonAction implements Action {

    private String member_id;
    private String content;
    private String circle_id;
    /**
     * comment_id and other_id are forwarded as given, including null, with no check made here.
     */
    private String comment_id;
    private String other_id;

    
    /**
     * All five parameters are strings, so their order must match the manager call exactly.
     */
    public DynamicCommonAction(String member_id, String content, String circle_id, String comment_id, String other_id) {
        this.member_id = member_id;
        this.content = content;
        this.circle_id = circle_id;
        this.comment_id = comment_id;
        this.other_id = other_id;
    }

    public DynamicCommonAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyCircleManager.submitCircleCommon(member_id, content, circle_id, comment_id, other_id);
    }

}
