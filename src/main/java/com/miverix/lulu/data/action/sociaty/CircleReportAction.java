/*
 * Gathers a report's details: the reporter's ID, a model name, a type name, the reported object's
 * type name, ID and names, and a reason. On execute it passes all seven to
 * SociatyCircleManager.report and returns its result.
 */
package com.miverix.lulu.data.action.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

/**
 * 举报公会动态或动态评论
 * 
 */
public class CircleReportAction implements Action {

    private long member_id;
    /**
     * model_name, type_name and by_obj_type_name are free strings forwarded unchanged, and nothing
     * here limits them to known values.
     */
    private String model_name;
    private String type_name;
    private String by_obj_type_name;
    private long by_obj_id;
    private String by_obj_names;
    private String reason;

    /**
     * There are seven positional parameters and five of them are strings, so the order must match
     * exactly because swapped strings are not caught by the compiler.
     */
    public CircleReportAction(long member_id, String model_name, String type_name, String by_obj_type_name, long by_obj_id,
            String by_obj_names, String reason) {
        this.member_id = member_id;
        this.model_name = model_name;
        this.type_name = type_name;
        this.by_obj_type_name = by_obj_type_name;
        this.by_obj_id = by_obj_id;
        this.by_obj_names = by_obj_names;
        this.reason = reason;
    }

    public CircleReportAction() {
        super();
    }

    @Override
    public Serializable execute() throws Exception {
        return SociatyCircleManager.report(member_id, model_name, type_name, by_obj_type_name, by_obj_id, by_obj_names, reason);
    }

}
