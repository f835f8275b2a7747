/*
 * Holds a member ID, a post ID, a guild ID and a top flag, all strings. Execute forwards them in
 * that order to SociatyCircleManager.setTop and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

/**
 * 公会动态置顶设置接口Action类
 * 
 */
public class CircleSetTopAction implements Action {

    private String member_id;
    private String circle_id;
    private String sociaty_id;
    /**
     * The flag is a string, so whether the top mark is set or cleared depends only on the value
     * the caller supplies.
     */
    private String is_top;

    /**
     * All four parameters are strings, so the order member, post, guild, flag must be kept by
     * hand.
     */
    public CircleSetTopAction(String member_id, String circle_id, String sociaty_id, String is_top) {
        this.member_id = member_id;
        this.circle_id = circle_id;
        this.sociaty_id = sociaty_id;
        this.is_top = is_top;
    }

    public CircleSetTopAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyCircleManager.setTop(member_id, circle_id, sociaty_id, is_top);
    }

}
