/*
 * Posts a CancelAttendGameReq to "hall.doCancelMemberConcern" and reads a CancelAttendGameRes, in
 * the same shape as the attend request.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class CancelAttendGameRequest extends PostToJsonQueue<CancelAttendGameRequest.CancelAttendGameReq, CancelAttendGameRequest.CancelAttendGameRes> {

    public CancelAttendGameRequest() {
        super("hall.doCancelMemberConcern", NetHelper.RequestType.POST);
    }

    public static class CancelAttendGameReq extends UniversalRequest {
        public String member_game;
        /**
         * Hides the inherited member_id; this initializer runs after the base constructor and
         * reads the same GlobalData member id again, so this field is filled without the caller
         * setting it.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
    }

    public static class CancelAttendGameRes extends UniversalResponse {
        public String data;
    }
}
