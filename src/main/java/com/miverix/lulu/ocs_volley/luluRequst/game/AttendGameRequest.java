/*
 * Posts an AttendGameReq body to the "hall.doMemberConcern" method and reads an AttendGameRes
 * reply; the queue base class takes the method name and request type.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class AttendGameRequest extends PostToJsonQueue<AttendGameRequest.AttendGameReq, AttendGameRequest.AttendGameRes> {

    public AttendGameRequest() {
        super("hall.doMemberConcern", NetHelper.RequestType.POST);
    }

    public static class AttendGameReq extends UniversalRequest {
        /**
         * Hides the inherited member_id that the base constructor fills, so this field stays null
         * until the caller sets it.
         */
        public String member_id;
        public String member_game;
    }

    public static class AttendGameRes extends UniversalResponse {
        public String data;
    }
}
